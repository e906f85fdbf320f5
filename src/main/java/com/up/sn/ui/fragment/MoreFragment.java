/*
 * Shows a paged list of job positions whose filters are read from the HomeFragment that
 * getInstance stores in a static field, so getInstance must run before any request. initData,
 * pull-to-refresh and notifyList reset page to 0, which requests page 1. The adapter's load-more
 * listener asks for the following pages while page is below lastPage. getPositionList's reply
 * either replaces the adapter rows (page 1) or appends them, and it stores the server's current
 * and last page numbers. SmartRefreshLayout handles only the refresh gesture, because its own
 * load-more is turned off.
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
 * 类描述：主页兼职列表
 */
public class MoreFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.normal_view)
    SmartRefreshLayout normalView;
    /**
     * Number of the last page loaded, or 0 before any load; lastPage is 0 until the first good
     * reply, so an early load-more request ends at once.
     */
    int page;
    HomeListAdapter homeListAdapter;
    /**
     * Only the starting list handed to the adapter; onNext builds its own local list of the same
     * name.
     */
    ArrayList<PositionList.Data> list = new ArrayList<>();
    int lastPage;
    /**
     * Static, so every instance reads its filters from the HomeFragment passed most recently to
     * getInstance.
     */
    static HomeFragment homeFragment;

    /**
     * Creates the fragment with no arguments; the only thing it carries in is the static
     * HomeFragment.
     */
    public static Fragment getInstance(HomeFragment fragment) {

        homeFragment = fragment;
        return new MoreFragment();
    }

    @Override
    protected int setLayoutId() {

        return R.layout.fragment_more;
    }

    @Override
    protected void initData() {
        page = 0;
        getPositionList(page);
    }

    // page is the last loaded page; the request asks for the one after it
    private void getPositionList(int page) {
        // The request sends page + 1, the sort key "price", the search box text, the HomeFragment
        // filter names and the location held in ConstantUtil. The work runs on the io scheduler
        // and replies come on the main thread, so the callbacks can touch the adapter directly.
        ApiStore.createApi(ApiService.class).getPositionList(ConstantUtil.TOKEN, page + 1, "", "price", homeFragment.search.getText().toString()
                , homeFragment.countryName, ConstantUtil.PROVINCE, ConstantUtil.CITY
                , ConstantUtil.DISTRICT, homeFragment.positionName, homeFragment.educationName,
                homeFragment.settlementName, homeFragment.salaryName, "0").subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<PositionList>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<PositionList> baseResp) {

                // Responses with any code other than 1, and errors, leave the list unchanged, put
                // page back to the page loaded before, and let the footer offer to try again.
                if (baseResp.getCode() == 1) {
                    // Stores the server's page numbers rather than trusting the local count, so
                    // the next load-more continues from what was actually returned.
                    MoreFragment.this.page = baseResp.getData().getCurrent_page();
                    lastPage = baseResp.getData().getLast_page();
                    ArrayList<PositionList.Data> list = new ArrayList<>();
                    PositionList.Data[] data = baseResp.getData().getData();
                    // A null data array gives an empty list, which on page 1 clears the rows so
                    // the empty view from initView can show.
                    if (data != null) {
                        for (int i = 0; i < data.length; i++) {
                            list.add(data[i]);
                        }
                    }
                    // Page 1 replaces the rows, so a refresh drops results from the old filters;
                    // for example, page 3 appends to pages 1 and 2.
                    if (MoreFragment.this.page == 1)
                        homeListAdapter.setNewData(list);
                    else
                        homeListAdapter.addData(list);
                    // Marks this load finished so the adapter can fire load-more again at the next
                    // scroll to the end.
                    homeListAdapter.loadMoreComplete();


                } else {
                    MoreFragment.this.page = page;
                    homeListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MoreFragment.this.page = page;
                homeListAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initView() {
        // Turns off the layout's pull-up load, so paging goes only through the adapter's
        // load-more; the listener at onLoadMore just closes that gesture.
        normalView.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before setEvent registers listeners on it, and before notifyList
        // can do anything.
        homeListAdapter = new HomeListAdapter(R.layout.item_home, list, getContext());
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
                // Rows whose country is "中国" open JobDetailsActivity and every other country opens
                // JobAbroadDetailsActivity; both receive the row id under "id".
                if (homeListAdapter.getItem(position).getCountry().equals("中国"))
                    JumpUtil.overlay(getActivity(), JobDetailsActivity.class, bundle);
                else
                    JumpUtil.overlay(getActivity(), JobAbroadDetailsActivity.class, bundle);
            }
        });

        homeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is passed before it is incremented. With page 2 and lastPage 5 the
                // call asks for page 3 and the field already reads 3; the response then sets it to
                // current_page again, or a failure puts it back to 2. Once page reaches lastPage,
                // loadMoreEnd stops further requests.
                if (page < lastPage)
                    getPositionList(page++);
                else
                    homeListAdapter.loadMoreEnd();
            }
        }, rv);
        setRefresh();
    }

    private void setRefresh() {
        normalView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Starting again from page 0 requests page 1, which replaces the list.
                // finishRefresh(1000) closes the spinner after one second, whether or not the
                // reply has come.
                page = 0;
                getPositionList(page);
                refreshLayout.finishRefresh(1000);
            }
        });
        normalView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Does nothing before initView has built the adapter. Otherwise it turns the adapter's
     * load-more back on, since an earlier loadMoreEnd may have stopped it, and reloads from page 1
     * with the current filters.
     */
    public void notifyList() {
        if (homeListAdapter != null) {
            homeListAdapter.setEnableLoadMore(true);
            page = 0;
            getPositionList(page);
        }
    }
}
