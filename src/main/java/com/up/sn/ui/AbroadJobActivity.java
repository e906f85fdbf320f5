/*
 * Shows a paged list of positions fetched with type 4, a banner that advances on its own, a
 * horizontal country strip and a filter panel of tag groups. initData fills the two fixed tag
 * groups, then starts the first page request and a config request whose reply builds the country,
 * position and education groups and fills the country strip. Each tag selection or strip tap
 * writes one of five filter fields, and getPositionList reads all of them when it builds a
 * request. The page and lastPage fields track paging: every reload resets page to 0, each
 * successful reply overwrites both, and the load-more listener advances page before its reply
 * arrives. A background thread drives the banner until onDestroy sets isStop.
 */
package com.up.sn.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.CountryAdapter;
import com.up.sn.adapter.HomeListAdapter;
import com.up.sn.adapter.HomeTitleAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetConfig;
import com.up.sn.data.GetSlideList;
import com.up.sn.data.PositionList;
import com.up.sn.datalist.SeachItem;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.view.FixedSpeedScroller;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class AbroadJobActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_vp)
    ViewPager titleVp;
    @BindView(R.id.rvh)
    RecyclerView rvh;
    @BindView(R.id.iv_code_login)
    ImageView ivCodeLogin;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.rvv)
    RecyclerView rvv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.country)
    TagFlowLayout country;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.position)
    TagFlowLayout position;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.education)
    TagFlowLayout education;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.settlement)
    TagFlowLayout settlement;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.salary)
    TagFlowLayout salary;
    @BindView(R.id.btn_pop1)
    Button btnPop1;
    @BindView(R.id.btn_pop2)
    Button btnPop2;
    @BindView(R.id.pop)
    RelativeLayout pop;
    @BindView(R.id.vp_item)
    LinearLayout vpItem;

    /**
     * titleAdapter drives the horizontal strip rvh over countryList; homeListAdapter drives the
     * vertical list rvv.
     */
    CountryAdapter titleAdapter;
    HomeListAdapter homeListAdapter;

    /**
     * Stays empty until the config reply adds "不限" followed by each configured country.
     */
    ArrayList<String> countryList = new ArrayList<>();
    /**
     * Handed to homeListAdapter at construction; replies then change the adapter's data through
     * setNewData and addData.
     */
    ArrayList<PositionList.Data> list = new ArrayList<>();

    /**
     * Slides gathered from the slide reply and passed to the banner adapter.
     */
    List<GetSlideList.Data> titleList = new ArrayList<>();

    /**
     * Filter values read by every position request. They start null, and the reset button sets
     * each to an empty string.
     */
    String settlementName, salaryName, countryName, positionName, educationName;
    /**
     * type is set to 4 in initData and sent as text. page is the last page the list shows (0
     * before any reply), and lastPage is the last page reported by the latest successful reply.
     */
    int type, page, lastPage;
    /**
     * The page request still pending, dropped when a newer one starts so that its late reply
     * cannot land in the newer list.
     */
    Disposable positionRequest;
    /**
     * Loop flag of the banner thread; once set, the loop stops at its next check, after the
     * current sleep.
     */
    private boolean isStop = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abroad_job;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);

        rvv.setLayoutManager(new LinearLayoutManager(activity));
        homeListAdapter = new HomeListAdapter(R.layout.item_home, list, activity);
        // Shown while the adapter holds no rows, for example before the first reply or when a
        // filtered page 1 comes back empty.
        homeListAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.item_empty, null));
        rvv.setAdapter(homeListAdapter);
        setTitleVp();
        setTitleList();
    }

    private void setTitleList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvh.setLayoutManager(linearLayoutManager);
        // countryList is still empty here; getConfig fills it later and hands it back to the
        // adapter.
        titleAdapter = new CountryAdapter(R.layout.item_abroad, countryList);
        rvh.setAdapter(titleAdapter);
    }

    @Override
    protected void initData() {
        ArrayList<String> settlementList = new ArrayList<>();
        settlementList.add("按月结算");
        settlementList.add("按天结算");
        settlementList.add("按小时结算");
        // The limit equals the option count, so several can be picked. Picking "按月结算" and "按天结算"
        // sends their codes joined, "1,2".
        initFlowLayout(settlement, settlementList, settlementList.size());

        ArrayList<String> salaryList = new ArrayList<>();
        salaryList.add("薪资不限");
        salaryList.add("2000以下");
        salaryList.add("2000~4000");
        salaryList.add("4000~6000");
        salaryList.add("6000~8000");
        salaryList.add("8000以上");
        // A limit of 1 makes salary single-choice, so its listener only ever sees one name.
        initFlowLayout(salary, salaryList, 1);

        type = 4;
        // page 0 makes the first request ask for page 1, because getPositionList sends page + 1.
        page = 0;
        getPositionList(page);
        getConfig();
    }

    /**
     * Fetches page (page + 1) with the current filters. Only a response with code 1 sets page,
     * lastPage and the list. Any other code or an error puts page back to the given one and lets
     * the footer offer to try again.
     */
    private void getPositionList(int page) {
        // Empty strings fill the parameters this screen never filters on. The filter fields are
        // read when this call is made, so a new selection only applies to the next request.
        ApiStore.createApi(ApiService.class).getPositionList(ConstantUtil.TOKEN, page + 1, String.valueOf(type),
                "", "", countryName, "", "", "", positionName, educationName, settlementName, salaryName, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<PositionList>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // onSubscribe runs as soon as subscribe is called, so the earlier request
                        // is disposed before this one can deliver anything.
                        if (positionRequest != null) {
                            positionRequest.dispose();
                        }
                        positionRequest = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<PositionList> listBaseResp) {
                        if (listBaseResp.getCode() == 1) {
                            // The server's current_page, not the requested number, becomes the
                            // field's new value.
                            AbroadJobActivity.this.page = listBaseResp.getData().getCurrent_page();
                            lastPage = listBaseResp.getData().getLast_page();
                            ArrayList<PositionList.Data> resultList = new ArrayList<>();
                            PositionList.Data[] data = listBaseResp.getData().getData();
                            // A null data array counts as an empty page; on page 1 that empties
                            // the list.
                            if (data != null) {
                                for (int i = 0; i < data.length; i++) {
                                    resultList.add(data[i]);
                                }
                            }
                            // Page 1 replaces the rows so that a filter change starts from an
                            // empty list; later pages append.
                            if (AbroadJobActivity.this.page == 1) {
                                homeListAdapter.setNewData(resultList);
                            } else {
                                homeListAdapter.addData(resultList);
                            }
                            // Resets the footer so the next scroll to the end can fire the
                            // load-more listener again.
                            homeListAdapter.loadMoreComplete();
                        } else {
                            // On the right, page is this method's parameter, which shadows the
                            // field, so the field returns to the value the caller passed.
                            AbroadJobActivity.this.page = page;
                            homeListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        AbroadJobActivity.this.page = page;
                        homeListAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the filter options. Only a code 1 reply builds the three config tag groups and the
     * country strip; on any other code or an error those groups keep no adapter.
     */
    private void getConfig() {
        ApiStore.createApi(ApiService.class).getConfig(ConstantUtil.TOKEN).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<GetConfig>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResp<GetConfig> listBaseResp) {
                if (listBaseResp.getCode() == 1) {
                    GetConfig datas = listBaseResp.getData();

                    // Country and education limits equal their option counts, so several can be
                    // picked and are joined with commas; position allows one.
                    initFlowLayout(country, Arrays.asList(datas.getCountry()), datas.getCountry().length);
                    initFlowLayout(position, Arrays.asList(datas.getPosition()), 1);
                    initFlowLayout(education, Arrays.asList(datas.getEducation()), datas.getEducation().length);
                    // The leading "不限" entry is turned into an empty country filter by the strip's
                    // click listener.
                    countryList.add("不限");
                    for (int i = 0; i < datas.getCountry().length; i++) {
                        countryList.add(datas.getCountry()[i]);
                    }
                    titleAdapter.setNewData(countryList);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void setEvent() {
        // Opens the detail screen with the tapped row's id under the key "id".
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", homeListAdapter.getItem(position).getId());
                JumpUtil.overlay(activity, JobAbroadDetailsActivity.class, bundle);
            }
        });
        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                titleAdapter.setViewSelected(view, position);
                String item = titleAdapter.getItem(position);
                // Tapping the country already in use does nothing. Any other tap reloads from page
                // 1, and so does every tap while countryName is empty: after picking "不限" it is
                // "", so tapping "不限" again still reloads.
                if (TextUtils.isEmpty(countryName) || !countryName.equals(item)) {
                    countryName = item;
                    if (countryName.equals("不限")) {
                        countryName = "";
                    }
                    // Re-enabling load more before the reset lets the new list fetch further pages
                    // after an earlier loadMoreEnd.
                    homeListAdapter.setEnableLoadMore(true);
                    page = 0;
                    getPositionList(page);
                }
            }
        });
        homeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: page = 1, lastPage = 3. This requests page 2 and sets page to 2, and
                // the response then confirms 2 (a failure puts back 1). At page 3 the footer shows
                // the end instead.
                if (page < lastPage) {
                    getPositionList(page++);
                } else {
                    homeListAdapter.loadMoreEnd();
                }
            }
        }, rvv);
    }

    /**
     * Installs a fixed-duration scroller on the banner, requests the slides and starts auto-play.
     * Auto-play starts whether or not the slide reply ever arrives.
     */
    private void setTitleVp() {
        // Replace the ViewPager's scroller so page changes run at a fixed duration
        try {
            // mScroller is a private ViewPager field reached by reflection. If the lookup or the
            // set fails, the exception is swallowed and the default scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(titleVp.getContext(), new AccelerateInterpolator());
            mScroller.set(titleVp, scroller);
            // The scroller is already installed, so setting the 400 ms duration afterwards still
            // applies to the same object.
            scroller.setmDuration(400);
        } catch (Exception e) {

        }
        ApiStore.createApi(ApiService.class).getSlideList(ConstantUtil.TOKEN, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetSlideList>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetSlideList listBaseResp) {
                // Only a code 1 reply creates the banner adapter; otherwise the pager keeps no
                // adapter.
                if (listBaseResp.getCode() == 1) {
                    GetSlideList.Data[] slideList = listBaseResp.getData();
                    for (int i = 0; i < slideList.length; i++) {
                        titleList.add(slideList[i]);
                    }
                    HomeTitleAdapter adapter = new HomeTitleAdapter(activity, titleList, titleVp, vpItem);
                    titleVp.setAdapter(adapter);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        autoPlayView();
    }

    /**
     * The first advance is posted at once, and each later one follows a 5400 ms sleep. Each step
     * moves one page, and the 400 ms scroll from setTitleVp is part of that interval.
     */
    private void autoPlayView() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // titleVp becomes null once the bindings are cleared, so a step posted
                            // after that leaves the pager alone.
                            if(titleVp!=null){
                                titleVp.setCurrentItem(titleVp.getCurrentItem() + 1);
                            }
                        }
                    });
                    SystemClock.sleep(5400);
                }
            }
        });
        thread.start();
    }

    /**
     * Back and btn1 close an open filter panel; back finishes the screen when the panel is hidden,
     * and btn1 opens it. Both pop buttons reload from page 1 and then close it.
     */
    @OnClick({R.id.btn_back, R.id.btn1, R.id.btn_pop1, R.id.btn_pop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (pop.getVisibility() == View.VISIBLE) {// 消失
                    pop.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.btn1:
                if (pop.getVisibility() == View.VISIBLE) {// 消失
                    pop.setVisibility(View.GONE);
                } else {
                    pop.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_pop1:
                // Rebuilds each tag view, then clears every filter value and reloads from page 1
                // with no filters. The config groups have no adapter until the config reply fills
                // them.
                if (country.getAdapter() != null) {
                    country.getAdapter().notifyDataChanged();
                    position.getAdapter().notifyDataChanged();
                    education.getAdapter().notifyDataChanged();
                }
                settlement.getAdapter().notifyDataChanged();
                salary.getAdapter().notifyDataChanged();
                countryName = "";
                positionName = "";
                educationName = "";
                settlementName = "";
                salaryName = "";
                homeListAdapter.setEnableLoadMore(true);
                page = 0;
                getPositionList(page);
                pop.setVisibility(View.GONE);
                break;
            // Applies the filters the tag listeners have already stored: reloads from page 1 with
            // them and closes the panel.
            case R.id.btn_pop2:
                homeListAdapter.setEnableLoadMore(true);
                page = 0;
                getPositionList(page);
                pop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the names as tags in flow_search, allows at most max selected, and rebuilds the
     * matching filter field on each selection change. listitem is captured by the listener, so the
     * positions in the selection set index into it.
     */
    private void initFlowLayout(TagFlowLayout flow_search, List<String> list, int max) {
        List<SeachItem> listitem = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SeachItem item = new SeachItem();
            item.setName(list.get(i));
            listitem.add(item);
        }
        flow_search.setMaxSelectCount(max);
        flow_search.setAdapter(new TagAdapter<SeachItem>(listitem) {
            @Override
            public View getView(FlowLayout parent, int position, SeachItem seachItem) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_seach, null);
                tv.setText(seachItem.getName());
                return tv;
            }
        });
        flow_search.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The joined order follows the set's iteration order. For example, positions {0,
                // 2} in settlement give "按月结算,按小时结算", and then "1,3".
                List<Integer> checkPos = new ArrayList<>(selectPosSet);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checkPos.size(); i++) {
                    if (i == 0) {
                        sb.append(listitem.get(checkPos.get(i)).getName());
                    } else {
                        sb.append(",").append(listitem.get(checkPos.get(i)).getName());
                    }

                }
                // The view id picks which filter this group writes. An empty selection gives "" in
                // every branch, so deselecting all tags clears that filter.
                switch (flow_search.getId()) {
                    case R.id.settlement:
                        switch (sb.toString()) {
                            case "按月结算":
                                settlementName = "1";
                                break;
                            case "按天结算":
                                settlementName = "2";
                                break;
                            case "按小时结算":
                                settlementName = "3";
                                break;
                            default:
                                // With several picks, each name inside the joined text is replaced
                                // by its code; for example, "按天结算,按小时结算" becomes "2,3".
                                settlementName = sb.toString().replace("按月结算", "1").replace("按天结算", "2").replace("按小时结算", "3");
                                break;
                        }
                        break;
                    case R.id.salary:
                        switch (sb.toString()) {
                            case "薪资不限":
                                salaryName = "";
                                break;
                            case "2000以下":
                                salaryName = "0-2000";
                                break;
                            case "8000以上":
                                salaryName = "8000-0";
                                break;
                            default:
                                // Middle ranges keep both bounds with "-" instead of "~"; for
                                // example, "2000~4000" becomes "2000-4000".
                                salaryName = sb.toString().replace("~", "-");
                                break;
                        }
                        break;
                    case R.id.country:
                        countryName = sb.toString();
                        break;
                    case R.id.position:
                        positionName = sb.toString();
                        break;
                    case R.id.education:
                        educationName = sb.toString();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner loop sees the flag after its current sleep and then exits.
        isStop = true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and only leaves the screen once the panel is
        // hidden, the same as the toolbar back button.
        if (pop.getVisibility() == View.VISIBLE) {// 消失
            pop.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
