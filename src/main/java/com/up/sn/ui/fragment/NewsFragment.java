/*
 * Shows a pull-to-refresh list of message groups, where tapping a row's content opens that group's
 * messages, tapping its right-hand part deletes it, and a dropdown offers feedback and follow-list
 * screens. initView builds the adapter and wires the events. initData, pull-to-refresh, becoming
 * visible again and notifyData all reload through groupList, which fetches on an io thread and
 * hands the reply to the adapter on the main thread. Every request's Disposable goes into
 * `requests`, which onDestroyView clears so replies arriving after the view is gone are not
 * delivered. groupList's reply writes to newsListAdapter, so the adapter from initView has to
 * exist by then.
 */
package com.up.sn.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.up.sn.R;
import com.up.sn.adapter.NewsListAdapter;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.BaseData;
import com.up.sn.data.GroupList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.news.FeedBackActivity;
import com.up.sn.ui.news.FollowListActivity;
import com.up.sn.ui.news.NewsListActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    @BindView(R.id.btn_pop)
    RelativeLayout btnPop;
    @BindView(R.id.normal_view)
    SmartRefreshLayout normalView;
    /**
     * Starts empty and is the adapter's initial data; loaded rows arrive through setNewData.
     */
    ArrayList<GroupList.Data> list = new ArrayList<>();
    NewsListAdapter newsListAdapter;
    /**
     * Rebuilt each time the menu opens; null until the first open.
     */
    PopupWindow popWindow;
    /** Requests in flight; their replies are dropped with the view. */
    private final CompositeDisposable requests = new CompositeDisposable();

    public static Fragment getInstance() {
        return new NewsFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        groupList();
    }

    /**
     * Success is code 1. A successful but empty or null list shows a toast and leaves the rows
     * already shown in place. Any other code, and any error, is dropped without a message.
     */
    private void groupList() {
        ApiStore.createApi(ApiService.class).groupList(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<GroupList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Tracking the request lets onDestroyView cancel it before the reply
                        // touches a destroyed view.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(@NonNull GroupList entity) {
                        if (entity.getCode() == 1)
                        {
                            ArrayList<GroupList.Data> data = entity.getData();
                            if (data == null || data.size() == 0) {
                                ToastUtil.show(getActivity(), getString(R.string.toast22));
                            } else {
                                newsListAdapter.setNewData(data);
                            }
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
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsListAdapter = new NewsListAdapter(R.layout.item_news, list);
        rv.setAdapter(newsListAdapter);

        setEvent();
    }

    /**
     * Child clicks are told apart by view id, so one row can both open and delete. Example: a tap
     * on R.id.content at position 3 passes row 3's msg_type to NewsListActivity under the key
     * "type".
     */
    private void setEvent() {
        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", newsListAdapter.getItem(position).getMsg_type());
                    JumpUtil.overlay(getActivity(), NewsListActivity.class, bundle);
                }
                if (view.getId() == R.id.right)
                    delete(position);
            }
        });
        // Only pull-down refresh is used; the group list has no paging.
        normalView.setEnableLoadMore(false);
        normalView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                groupList();
                // The spinner is closed after 1000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * The position is read only now, to pick the row's id and msg_type; the reply removes the row
     * by object, not by this position.
     */
    private void delete(int position) {
        GroupList.Data item = newsListAdapter.getItem(position);
        ApiStore.createApi(ApiService.class).delete(ConstantUtil.TOKEN, newsListAdapter.getItem(position).getId(), newsListAdapter.getItem(position).getMsg_type())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseData entity) {
                        if (entity.getCode() == 1)
                        {
                            // The row is found again, since a reload may have moved or replaced it.
                            if (newsListAdapter.getData().indexOf(item) >= 0) {
                                newsListAdapter.remove(newsListAdapter.getData().indexOf(item));
                            }
                            // The toast text is the server's own message, and it is shown only on
                            // success; a failure code shows nothing.
                            ToastUtil.show(getActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(getActivity(), getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Toggles the menu: a second tap on btn_pop while it is open closes it instead of opening
     * another.
     */
    @OnClick(R.id.btn_pop)
    public void onViewClicked() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            showPop();
        }
    }

    private void showPop() {
        initPopWindow();

        // Drops the menu below the ivPop icon, aligned by TOP|RIGHT with no offset.
        popWindow.showAsDropDown(ivPop, Gravity.TOP | Gravity.RIGHT, 0, 0);

    }

    /**
     * The transparent background goes with setOutsideTouchable so that a touch outside the window
     * closes it. Each menu entry launches its screen and then dismisses the window.
     */
    private void initPopWindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop6, null);
        popWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popWindow.setAnimationStyle(R.style.AnimationPreview);
        inflate.findViewById(R.id.btn_pop1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.overlay(getActivity(), FeedBackActivity.class);
                popWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_pop2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.overlay(getActivity(), FollowListActivity.class);
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container usable, so a recreated view can add new
        // requests to it.
        requests.clear();
    }

    /**
     * Reloads each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden)
            groupList();
        super.onHiddenChanged(hidden);
    }

    /**
     * Skipped before initView has built the adapter, so a call that early loads nothing.
     */
    public void notifyData() {
        if (newsListAdapter != null)
            groupList();
    }
}
