/*
 * Shows a paged list of positions from the API, filtered by values read from the shared
 * HomeFragment (search text, country, position, education, settlement, salary) and from
 * ConstantUtil. initView builds the RecyclerView and adapter and then wires item clicks, the
 * adapter's load-more footer and pull-to-refresh, and initData loads the first page. Each request
 * asks for page currentPage + 1. Its reply stores the server's page numbers, replaces the list on
 * page 1 and appends on later pages. notifyList re-enables load-more and starts again from the
 * first page. getInstance must run before any request, because every request reads the static
 * HomeFragment it stores.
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

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.normal_view)
    SmartRefreshLayout normalView;
    HomeListAdapter homeListAdapter;
    ArrayList<PositionList.Data> list = new ArrayList<>();
    /**
     * Static, so every instance shares the HomeFragment last passed to getInstance;
     * getPositionList dereferences it on each request.
     */
    static HomeFragment homeFragment;
    /**
     * page is the current_page from the last successful reply, or 0 before any load, and lastPage
     * is its last_page. Because requests send page + 1, passing page asks for the next one: after
     * page 2 of 5, page is 2 and load-more requests page 3.
     */
    int page, lastPage;

    public static Fragment getInstance(HomeFragment fragment) {
        homeFragment = fragment;
        return new RecommendFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        // Paging is driven by the adapter's own load-more footer, registered in setEvent, rather
        // than by this layout's footer.
        normalView.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        homeListAdapter = new HomeListAdapter(R.layout.item_home, list, getContext());
        // The inflated item_empty view is shown whenever the adapter holds no rows.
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
                // Rows whose country is exactly "中国" open JobDetailsActivity and all others open
                // JobAbroadDetailsActivity. getCountry() is dereferenced here, so it must not be
                // null.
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
                // Stops at the server's last page: with page 3 and lastPage 3 the footer is told
                // there is no more data and no request is made.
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
                // Resetting to 0 makes the request ask for page 1, whose reply replaces the list
                // instead of appending.
                page = 0;
                getPositionList(page);
                // The header closes after a fixed delay, whether or not the request has finished.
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

    /**
     * currentPage counts the pages already loaded, so the server receives currentPage + 1. The
     * filter arguments are read from homeFragment at call time, so later changes to its fields
     * take effect on the next request.
     */
    private void getPositionList(int currentPage) {
        ApiStore.createApi(ApiService.class).getPositionList(ConstantUtil.TOKEN, currentPage + 1, "", "default", homeFragment.search.getText().toString(), homeFragment.countryName, ConstantUtil.PROVINCE, ConstantUtil.CITY, ConstantUtil.DISTRICT, homeFragment.positionName, homeFragment.educationName, homeFragment.settlementName, homeFragment.salaryName, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<PositionList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<PositionList> positionList) {
                        // Other codes leave the list and the paging state unchanged, and the
                        // footer offers to try again.
                        if (positionList.getCode() == 1) {
                            // The server's page numbers overwrite local state, so the next
                            // load-more continues from what was actually returned.
                            page = positionList.getData().getCurrent_page();
                            lastPage = positionList.getData().getLast_page();
                            ArrayList<PositionList.Data> data = new ArrayList<>();
                            PositionList.Data[] items = positionList.getData().getData();
                            // A null data array is treated as an empty page.
                            if (items != null) {
                                for (int i = 0; i < items.length; i++) {
                                    data.add(items[i]);
                                }
                            }
                            // Page 1 replaces the rows, so a refresh drops the earlier pages;
                            // later pages are appended.
                            if (page == 1) {
                                homeListAdapter.setNewData(data);
                            } else homeListAdapter.addData(data);
                            homeListAdapter.loadMoreComplete();
                        } else {
                            homeListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network or parsing error is handled like a failed code: the footer
                        // offers to retry and the paging state is kept.
                        homeListAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void notifyList() {
        // The adapter exists only after initView, so a call before that does nothing. Re-enabling
        // load-more undoes an earlier loadMoreEnd.
        if (homeListAdapter != null) {
            homeListAdapter.setEnableLoadMore(true);
            page = 0;
            getPositionList(page);
        }
    }
}
