/*
 * Shows the user's collected items and opens one in DetailsZXActivity when tapped. initView builds
 * the list with an empty-state layout, and onResume refetches the collection with the stored token
 * on every resume, so returning from the details screen shows current data. Each request joins a
 * CompositeDisposable that onDestroy disposes, cancelling any still in flight.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.MyCollectionAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.MyCollection;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.DetailsZXActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;

    ArrayList<MyCollection.Data> list = new ArrayList<>();
    MyCollectionAdapter adapter;
    /**
     * Holds each onResume request's Disposable; repeated resumes keep adding to it until
     * onDestroy.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void setEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The listener's own adapter parameter shadows the field, hence the qualified
                // MyCollectionActivity.this.adapter; only the item id is passed on.
                bundle.putInt("id",MyCollectionActivity.this.adapter.getItem(position).getId());

                JumpUtil.overlay(activity,DetailsZXActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setBarBiack(true);
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectionAdapter(R.layout.item_my_collection, list);
        // The adapter shows this layout while the list is empty, including before the first
        // response arrives.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty,null));
        rv.setAdapter(adapter);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the list each time the activity returns to
        // the foreground.
        ApiStore.createApi(ApiService.class).myCollection(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<MyCollection>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResp<MyCollection> baseResp) {
                        // Other codes keep the previously shown list without a message.
                        if (baseResp.getCode() == 1) {
                            // The items sit one level down: the response's data object holds its
                            // own data list.
                            ArrayList<MyCollection.Data> data = baseResp.getData().getData();
                            adapter.setNewData(data);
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

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps a late response from updating the adapter of a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
