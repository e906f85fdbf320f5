/*
 * Shows the user's sign-ups as a list. initView builds the list with an empty-state view, initData
 * fetches the rows once with the user's token, and setEvent sends both a whole-row tap and the
 * row's btn_ok button to openJob. The request runs on an IO thread and its reply is handled on the
 * main thread, where code 1 replaces the rows and any other code shows the server's message.
 * setEvent needs the adapter that initView creates, or it throws a NullPointerException.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.MySignUpAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.MySignUp;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.ui.job.JobDetailsActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的报名列表，点一行打开该职位的详情（国外职位打开出国务工详情）。
 */
public class MySignUpActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;

    MySignUpAdapter mySignUpAdapter;
    /**
     * Starts empty, so the empty view shows until the first successful reply.
     */
    ArrayList<MySignUp.Data> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sign_up;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mySignUpAdapter = new MySignUpAdapter(R.layout.item_my_sign_up, list);
        // The adapter shows this while it has no rows, both before the reply arrives and after an
        // empty one.
        mySignUpAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        rv.setAdapter(mySignUpAdapter);
    }

    @Override
    protected void initData() {
        // The list is fetched only here, so it is not refreshed while the screen stays open.
        ApiStore.createApi(ApiService.class).mySignUp(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<MySignUp>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<MySignUp> resp) {
                        // Code 1 marks success, and the rows sit one level down, inside the
                        // response's data object.
                        if (resp.getCode() == 1) {
                            mySignUpAdapter.setNewData(resp.getData().getData());
                        } else {
                            ToastUtil.show(activity, resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void setEvent() {
        mySignUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openJob(position);
            }
        });
        // The id check limits this to btn_ok, so a click reported by any other child view does
        // nothing.
        mySignUpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_ok) {
                    openJob(position);
                }
            }
        });
    }

    /**
     * The detail screens read the job's id under "id". A country other than 中国 means an abroad
     * job; a row without a country opens the regular screen.
     */
    private void openJob(int position) {
        MySignUp.Data item = mySignUpAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The id passed on is the row's position id, not its index in the list.
        bundle.putInt("id", item.getPosition_id());
        // isEmpty is tested first, so a null country short-circuits before equals would be called
        // on it.
        if (TextUtils.isEmpty(item.getCountry()) || item.getCountry().equals("中国")) {
            JumpUtil.overlay(activity, JobDetailsActivity.class, bundle);
        } else {
            JumpUtil.overlay(activity, JobAbroadDetailsActivity.class, bundle);
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Back only closes the screen and returns no result to the caller.
        finish();
    }
}
