/*
 * Lists help topics and opens the selected one in ExplainActivity. initView creates the adapter
 * over an initially empty list, initData fetches the topics with the stored token and replaces the
 * adapter's data when the response code is 1, and setEvent makes each tap launch ExplainActivity
 * with type 2 plus the item's id and title.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.HelpAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.getHelpList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Empty backing list handed to the adapter at construction; setNewData later replaces it.
     */
    ArrayList<getHelpList.Data> list = new ArrayList<>();
    HelpAdapter helpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void setEvent() {
        // helpAdapter is created in initView, so this must run after initView or it fails with a
        // NullPointerException.
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Type 2 selects ExplainActivity's help branch, which reads both the id and the
                // title from this bundle.
                bundle.putInt("type", 2);
                bundle.putInt("id", helpAdapter.getItem(position).getId());
                bundle.putString("title", helpAdapter.getItem(position).getTitle());
                JumpUtil.overlay(activity, ExplainActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

        ApiStore.createApi(ApiService.class).getHelpList(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getHelpList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(getHelpList resp) {
                        // Any other code leaves the list empty without a message.
                        if (resp.getCode() == 1) {
                            ArrayList<getHelpList.Data> data = resp.getData();
                            helpAdapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        // The adapter is created here because setEvent and the response handler both depend on it.
        rv.setLayoutManager(new LinearLayoutManager(this));
        helpAdapter = new HelpAdapter(R.layout.item_help, list);
        rv.setAdapter(helpAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
