/*
 * Fills a paged job list from the position API, using the search text and filter names held by the
 * HomeFragment passed to getInstance. Requests start from initData, a pull to refresh, the
 * adapter's load-more callback or notifyList. Each request asks for page plus one. The response's
 * current page and last page then decide whether rows replace or extend the list, and whether more
 * can load. A tap on a row opens the domestic or the abroad detail screen, chosen by the item's
 * country.
 */
package com.up.sn.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.up.sn.R;
import com.up.sn.adapter.HomeListAdapter;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.BaseResp;
import com.up.sn.data.PositionList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.ui.job.JobDetailsActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The home screen's "最新发布" list: every job matching HomeFragment's filters, newest first.
 */
public class NewestFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.normal_view)
    SmartRefreshLayout normalView;
    HomeListAdapter homeListAdapter;
    ArrayList<PositionList.Data> list = new ArrayList<>();
    /**
     * Static, so every NewestFragment shares it; getInstance must run before any request, because
     * getPositionList reads all filter values from it.
     */
    static HomeFragment homeFragment;
    /**
     * page is the 1-based page the server last reported as loaded, or 0 before any load; lastPage
     * is the server's last page number. With page 0 the next request asks for page 1.
     */
    int page, lastPage;

    public static Fragment getInstance(HomeFragment fragment) {
        homeFragment = fragment;
        return new NewestFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_newest;
    }

    @Override
    protected void initView() {
        // Load-more on the refresh layout is switched off; paging comes from the adapter's
        // load-more listener set in setEvent.
        normalView.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        homeListAdapter = new HomeListAdapter(R.layout.item_home, list, getContext());
        // The adapter shows this view while it holds no items.
        homeListAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        rv.setAdapter(homeListAdapter);

        setEvent();
    }

    private void setEvent() {
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", homeListAdapter.getItem(position).getId());
                // A country of exactly "中国" opens JobDetailsActivity and any other value opens
                // JobAbroadDetailsActivity; both receive the item's id under the key "id".
                if (homeListAdapter.getItem(position).getCountry().equals("中国")) {
                    JumpUtil.overlay(getActivity(), JobDetailsActivity.class, bundle);
                } else {
                    JumpUtil.overlay(getActivity(), JobAbroadDetailsActivity.class, bundle);
                }

            }
        });
        homeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 2 of 3 has loaded, page is 2, so getPositionList(2) asks for
                // page 3; once page 3 is loaded, page equals lastPage and the adapter shows its
                // end state instead.
                if (page < lastPage) {
                    getPositionList(page);
                } else {
                    homeListAdapter.loadMoreEnd();
                }
            }
        }, rv);
        setRefresh();
    }

    private void setRefresh() {
        normalView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 0 makes the request ask for page 1, which the response handler
                // treats as a replacement of all rows.
                page = 0;
                getPositionList(page);
                // The header closes after a fixed 1000 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        normalView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPositionList(page);
                refreshLayout.finishLoadMore(1000);
            }
        });

    }


    @Override
    protected void initData() {
        page = 0;
        getPositionList(page);
    }

    private void getPositionList(int currentPage) {
        // Asks for page currentPage + 1, reading the HomeFragment filters and the location
        // constants at call time; the request runs on the io scheduler and onNext runs on the main
        // thread.
        ApiStore.createApi(ApiService.class).getPositionList(ConstantUtil.TOKEN, currentPage + 1, "", "new", homeFragment.search.getText().toString(), homeFragment.countryName, ConstantUtil.PROVINCE, ConstantUtil.CITY, ConstantUtil.DISTRICT, homeFragment.positionName, homeFragment.educationName, homeFragment.settlementName, homeFragment.salaryName, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<PositionList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<PositionList> positionList) {
                        // Only code 1 changes anything; any other code leaves the rows, page and
                        // lastPage as they were.
                        if (positionList.getCode() == 1) {
                            page = positionList.getData().getCurrent_page();
                            lastPage = positionList.getData().getLast_page();
                            ArrayList<PositionList.Data> data = new ArrayList<>();
                            PositionList.Data[] items = positionList.getData().getData();
                            // A null item array counts as an empty page.
                            if (items != null) {
                                for (int i = 0; i < items.length; i++) {
                                    data.add(items[i]);
                                }
                            }
                            // Page 1 replaces every row, so a refresh or a filter change drops old
                            // results; any later page is appended after them.
                            if (page == 1) {
                                homeListAdapter.setNewData(data);
                            } else homeListAdapter.addData(data);
                            // Ends the adapter's loading state so the next scroll to the bottom
                            // can request again.
                            homeListAdapter.loadMoreComplete();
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

    public void notifyList() {
        // Does nothing if called before initView has created the adapter.
        if (homeListAdapter != null) {
            // Turns adapter paging back on so it can resume after an earlier end state, then
            // reloads from page 1 with the current filters.
            homeListAdapter.setEnableLoadMore(true);
            page = 0;
            getPositionList(page);
        }
    }
}
