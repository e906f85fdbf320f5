/*
 * Shows a searchable, paged list of positions with a slide-in filter panel of tag groups, and
 * opens a detail screen for a tapped entry. initData reads the launch type, requests page 1 and
 * the filter config, and builds the two fixed tag groups; the config reply fills the country,
 * position and education groups. Tag selections write comma-joined values into five filter fields,
 * and getPositionList sends them with the search text, so any reload (text edit, apply, reset)
 * uses the latest choices. page and lastPage, updated from each reply, drive load-more, and
 * positionRequest keeps only the newest page request alive.
 */
package com.up.sn.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.HomeListAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetConfig;
import com.up.sn.data.PositionList;
import com.up.sn.datalist.SeachItem;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.ui.job.JobDetailsActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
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
    @BindView(R.id.iv_code_login)
    ImageView ivCodeLogin;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    HomeListAdapter homeListAdapter;

    /**
     * Launch type from the intent, 0 when absent; sent as a string with every page request, and
     * the value 1 is also passed to the adapter's setType.
     */
    int type;

    /**
     * page is the last server page loaded (1-based, 0 before the first reply); lastPage is the
     * server's last page, 0 until a reply arrives, so load-more fetches only while page <
     * lastPage.
     */
    int page, lastPage;
    /**
     * Handed to the adapter at construction; later replies go through setNewData and addData, and
     * onNext builds its own local list rather than filling this one.
     */
    ArrayList<PositionList.Data> list = new ArrayList<>();

    /**
     * Filter values sent with each page request; each is null until a tag in its group is selected
     * or reset sets it to empty.
     */
    String countryName,positionName,educationName,settlementName,salaryName;
    /**
     * The page request still pending, dropped when a newer one starts so that its late reply
     * cannot replace or extend the newer results.
     */
    Disposable positionRequest;

    /**
     * Wires the list with an empty-state view, then hides layout1 and the country tag group, so
     * the country tags are never shown even though the config reply fills them.
     */
    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        homeListAdapter=new HomeListAdapter(R.layout.item_home,list,getApplicationContext());
        // Inflated with no parent, so the layout params on item_empty's root are not applied.
        homeListAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.item_empty,null));
        rv.setAdapter(homeListAdapter);

        layout1.setVisibility(View.GONE);
        country.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Any value other than 1, 2 or 3 leaves the title as set in the layout.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                titleName.setText(getResources().getString(R.string.search1));
                homeListAdapter.setType(1);
                break;
            case 2:
                titleName.setText(getResources().getString(R.string.search2));
                break;
            case 3:
                titleName.setText(getResources().getString(R.string.search3));
                break;
        }
        // page 0 makes getPositionList ask the server for page 1, and a reply with current_page 1
        // makes onNext replace the list rather than append to it.
        page=0;
        getPositionList(page);

        // Runs independently of the page request; if it fails, the config-driven tag groups stay
        // empty.
        getConfig();

        //结算方式
        List<String> strings2=new ArrayList<>();
        strings2.add("按月结算");
        strings2.add("按天结算");
        strings2.add("按小时结算");
        // The cap equals the group size, so all three settlement methods can be picked together.
        initFlowLayout(settlement,strings2,strings2.size());

        //薪资
        List<String> strings3=new ArrayList<>();
        strings3.add("薪资不限");
        strings3.add("2000以下");
        strings3.add("2000~4000");
        strings3.add("4000~6000");
        strings3.add("6000~8000");
        strings3.add("8000以上");
        // Cap of 1: the salary handler maps one label to a range and matches no comma-joined pair.
        initFlowLayout(salary,strings3,1);
    }

    /**
     * 获取配置
     */
    private void getConfig() {
        // Fetches the option lists for the country, position and education groups; the reply is
        // used only when its code is 1, and errors are dropped, leaving those groups without an
        // adapter. Country and education allow selecting every option, position only one.
        ApiStore.createApi(ApiService.class).getConfig(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetConfig>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetConfig> listBaseResp) {
                        if (listBaseResp.getCode() == 1) {
                            GetConfig data = listBaseResp.getData();
                            List<String> strings1 = Arrays.asList(data.getCountry());
                            initFlowLayout(country, strings1, data.getCountry().length);

                            List<String> strings2 = Arrays.asList(data.getPosition());
                            initFlowLayout(position, strings2, 1);

                            List<String> strings3 = Arrays.asList(data.getEducation());
                            initFlowLayout(education, strings3, data.getEducation().length);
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

    /**
     * Requests page page_num + 1 with the current search text, type and all five filter fields;
     * the reply decides between replacing and appending. Example: page_num 0 asks for page 1 and a
     * reply with current_page 1 resets the list; load-more from page 2 asks for page 3 and
     * appends.
     */
    private void getPositionList(int page_num) {
        ApiStore.createApi(ApiService.class).getPositionList(ConstantUtil.TOKEN,page_num + 1,String.valueOf(type),
                "",search.getText().toString(),countryName,ConstantUtil.PROVINCE,ConstantUtil.CITY,ConstantUtil.DISTRICT,
                positionName,educationName,settlementName,salaryName,
                "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<PositionList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (positionRequest != null) {
                            positionRequest.dispose();
                        }
                        positionRequest = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<PositionList> listBaseResp) {
                        if (listBaseResp.getCode() == 1) {
                            // Takes current_page and last_page from the server rather than from
                            // page_num, so the load-more check uses what was actually returned.
                            page = listBaseResp.getData().getCurrent_page();
                            lastPage = listBaseResp.getData().getLast_page();
                            ArrayList<PositionList.Data> list=new ArrayList<>();
                            PositionList.Data[] data = listBaseResp.getData().getData();
                            // A null data array yields an empty page, which still clears the list
                            // when it is page 1.
                            if (data!=null){
                                for (int i=0;i<data.length;i++){
                                    list.add(data[i]);
                                }
                            }
                            if (page == 1) {
                                homeListAdapter.setNewData(list);
                            } else {
                                homeListAdapter.addData(list);
                            }
                            // Ends the footer's loading state so the next scroll to the bottom can
                            // trigger load-more again.
                            homeListAdapter.loadMoreComplete();
                        } else {
                            // A code other than 1 is handled like a network error: page is
                            // restored so a retry requests the same page.
                            page = page_num;
                            homeListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The page asked for is not loaded: page goes back from load-more's early
                        // increment, and the footer offers to try again.
                        page = page_num;
                        homeListAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void setEvent() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including each typed character, restarts from page 1; load-more is
            // re-enabled so the new result set can page again after an earlier loadMoreEnd.
            @Override
            public void afterTextChanged(Editable s) {
                homeListAdapter.setEnableLoadMore(true);
                page=0;
                getPositionList(page);
                pop.setVisibility(View.GONE);
            }
        });

        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id",homeListAdapter.getItem(position).getId());
                // Position type 4 opens the abroad detail screen and every other type the standard
                // one; both receive the item id under "id".
                if (homeListAdapter.getItem(position).getPosition_type()==4){
                    JumpUtil.overlay(activity, JobAbroadDetailsActivity.class,bundle);
                }else {
                    JumpUtil.overlay(activity, JobDetailsActivity.class,bundle);
                }
            }
        });

        homeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after a reply with current_page 2 and last_page 5, this passes 2 and
                // page 3 is requested; once page reaches lastPage the footer is set to its end
                // state instead.
                if (page<lastPage){
                    // Post-increment: the current page is passed (so server page page+1 is
                    // fetched), then page is bumped until the reply overwrites it or a failure
                    // puts it back.
                    getPositionList(page++);
                }else {
                    // A new search, reset or apply re-enables load-more before reloading.
                    homeListAdapter.loadMoreEnd();
                }
            }
        },rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.btn_back, R.id.btn1, R.id.iv_search, R.id.btn_pop1, R.id.btn_pop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back closes the filter panel first when it is open, and leaves the screen only
                // when it is already hidden.
                if (pop.getVisibility()==View.VISIBLE){
                    pop.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.iv_search:
                break;
            case R.id.btn1:
                // btn1 toggles the filter panel.
                if (pop.getVisibility()==View.VISIBLE){
                    pop.setVisibility(View.GONE);
                }else {
                    pop.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_pop1:
                // Reset: redraws every tag group, clears all five filter values to "" and reloads
                // from page 1. The config groups have no adapter until the config reply fills them.
                if (country.getAdapter() != null) {
                    country.getAdapter().notifyDataChanged();
                    position.getAdapter().notifyDataChanged();
                    education.getAdapter().notifyDataChanged();
                }
                settlement.getAdapter().notifyDataChanged();
                salary.getAdapter().notifyDataChanged();
                countryName="";
                positionName="";
                educationName="";
                settlementName="";
                salaryName="";
                homeListAdapter.setEnableLoadMore(true);
                page=0;
                getPositionList(page);
                pop.setVisibility(View.GONE);
                break;
            case R.id.btn_pop2:
                // Apply keeps the tag selections already written to the filter fields and reloads
                // from page 1.
                homeListAdapter.setEnableLoadMore(true);
                page=0;
                getPositionList(page);
                pop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills one tag group with the given labels and a selection cap, and on each change rebuilds
     * that group's filter field from the selected labels. The listener closes over listitem, so
     * indexes in the selection set map back to these labels; the group is told apart by its view
     * id, so only the five ids in the switch update a field.
     */
    private void initFlowLayout(TagFlowLayout flowSearch, List<String> list, int max) {
        ArrayList<SeachItem> listitem = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SeachItem s = new SeachItem();
            s.setName(list.get(i));
            listitem.add(s);
        }
        flowSearch.setMaxSelectCount(max);
        flowSearch.setAdapter(new TagAdapter<SeachItem>(listitem) {
            @Override
            public View getView(FlowLayout parent, int position, SeachItem seachItem) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_seach, null);
                textView.setText(seachItem.getName());
                return textView;
            }
        });

        flowSearch.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                // Selected indexes are joined in the set's iteration order, e.g. indexes 0 and 2
                // of labels A, B, C give "A,C"; an empty selection gives "".
                ArrayList<Integer> selectList = new ArrayList<>(set);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < selectList.size(); i++) {
                    if (i == 0) {
                        sb.append(listitem.get(selectList.get(i)).getName());
                    } else {
                        sb.append(",");
                        sb.append(listitem.get(selectList.get(i)).getName());
                    }
                }

                switch (flowSearch.getId()){
                    case R.id.country:
                        countryName=sb.toString();
                        break;
                    case R.id.position:
                        positionName=sb.toString();
                        break;
                    case R.id.education:
                        // Any selection containing the no-limit option sends "", dropping the
                        // filter even when other education tags are picked with it.
                        educationName=sb.toString().contains("不限") ? "" : sb.toString();
                        break;
                    case R.id.settlement:
                        StringBuffer sb2 = new StringBuffer();
                        // Sends numeric codes instead of labels: the three settlement labels
                        // become 1, 2 and 3 in their list order, so indexes 0 and 2 selected in
                        // that order give "1,3".
                        for (int i = 0; i < selectList.size(); i++) {
                            String name =listitem.get(selectList.get(i)).getName();
                            switch (name){
                                case "按月结算":
                                    sb2.append(i == 0 ? "1" : ",1");
                                    break;
                                case "按天结算":
                                    sb2.append(i == 0 ? "2" : ",2");
                                    break;
                                case "按小时结算":
                                    sb2.append(i == 0 ? "3" : ",3");
                                    break;
                            }
                        }
                        settlementName=sb2.toString();
                        break;
                    case R.id.salary:
                        // Turns the single label into a min-max range: no-limit gives "", the
                        // lowest band "0-2000", the top band "8000-0", and the middle bands swap
                        // "~" for "-", e.g. "2000~4000" becomes "2000-4000". Deselecting gives ""
                        // through the default branch.
                        switch (sb.toString()){
                            case "薪资不限":
                                salaryName="";
                                break;
                            case "2000以下":
                                salaryName="0-2000";
                                break;
                            case "8000以上":
                                salaryName="8000-0";
                                break;
                            default:
                                salaryName=sb.toString().replace("~", "-");
                                break;
                        }
                        break;
                }
            }
        });
    }
}
