/*
 * Builds the filter panel of tag groups and writes each group's selection into fields of the
 * static HomeFragment, which RecommendFragment reads when it requests positions. initData fills
 * settlement and salary from fixed lists, and getConfig then fetches the country, position and
 * education options from the API. initFlowLayout turns each list into tags and sets the selection
 * limit. Its select listener joins the chosen names with commas and stores them in the
 * HomeFragment field that matches the layout's id. Settlement labels become numeric codes and
 * salary labels become ranges.
 */
package com.up.sn.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.up.sn.R;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetConfig;
import com.up.sn.datalist.SeachItem;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;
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

public class ScreenFragment extends BaseFragment {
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
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    Unbinder unbinder;
    /**
     * Set by getInstance and shared by all instances; the select listeners write into it, so it
     * must be set before any tag is chosen.
     */
    static HomeFragment homeFragment;

    public static Fragment getInstance(HomeFragment fragment) {
        homeFragment = fragment;
        return new ScreenFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_screen;
    }

    @Override
    protected void initData() {
        ArrayList<String> settlementList = new ArrayList<>();
        settlementList.add("按月结算");
        settlementList.add("按天结算");
        settlementList.add("按小时结算");
        // A limit equal to the option count lets every settlement option be chosen together, while
        // salary below is limited to one.
        initFlowLayout(settlement, settlementList, settlementList.size());

        ArrayList<String> salaryList = new ArrayList<>();
        salaryList.add("薪资不限");
        salaryList.add("2000以下");
        salaryList.add("2000~4000");
        salaryList.add("4000~6000");
        salaryList.add("6000~8000");
        salaryList.add("8000以上");
        initFlowLayout(salary, salaryList, 1);
        getConfig();
    }

    @Override
    protected void initView() {
        // The country group is hidden, yet getConfig still fills it and its listener would still
        // write countryName.
        layout1.setVisibility(View.GONE);
        country.setVisibility(View.GONE);

    }

    private void getConfig() {
        ApiStore.createApi(ApiService.class).getConfig(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetConfig>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetConfig> resp) {
                        // Other codes leave country, position and education without tags and show
                        // no message; only an error shows the network toast.
                        if (resp.getCode() == 1) {
                            GetConfig getConfig = resp.getData();
                            // Position is single-select, while country and education allow every
                            // option. The getConfig arrays are dereferenced, so they must not be
                            // null on success.
                            initFlowLayout(country, Arrays.asList(getConfig.getCountry()), getConfig.getCountry().length);
                            initFlowLayout(position, Arrays.asList(getConfig.getPosition()), 1);
                            initFlowLayout(education, Arrays.asList(getConfig.getEducation()), getConfig.getEducation().length);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(mActivity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * listitem is captured by the listener, so the positions in the selected set index the same
     * list the tags were built from.
     */
    private void initFlowLayout(final TagFlowLayout flowSearch, List<String> list, int max) {
        final ArrayList<SeachItem> listitem = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SeachItem seachItem = new SeachItem();
            seachItem.setName(list.get(i));
            listitem.add(seachItem);
        }
        flowSearch.setMaxSelectCount(max);
        flowSearch.setAdapter(new TagAdapter<SeachItem>(listitem) {

            @Override
            public View getView(FlowLayout parent, int position, SeachItem seachItem) {
                // Each tag is a separate TextView, inflated without a parent.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_seach, null);
                tv.setText(seachItem.getName());
                return tv;
            }
        });

        flowSearch.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The order of the joined names follows the iteration order of the set that the
                // layout passes in.
                List<Integer> list = new ArrayList<>(selectPosSet);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    // Only names after the first get a comma in front: selecting positions 0 and 2
                    // of [A, B, C] gives "A,C".
                    if (i == 0) {
                        sb.append(listitem.get(list.get(i)).getName());
                    } else {
                        sb.append(",");
                        sb.append(listitem.get(list.get(i)).getName());
                    }
                }
                // The layout's view id picks the HomeFragment field. A layout whose id matches no
                // case changes nothing.
                switch (flowSearch.getId()) {
                    case R.id.position:
                        homeFragment.positionName = sb.toString();
                        break;
                    case R.id.country:
                        homeFragment.countryName = sb.toString();
                        break;
                    case R.id.education:
                        homeFragment.educationName = sb.toString();
                        break;
                    case R.id.settlement:
                        // A single selected option maps to code 1, 2 or 3, and several to their
                        // codes joined, e.g. "2,3". Selecting none gives an empty value.
                        switch (sb.toString()) {
                            case "按月结算":
                                homeFragment.settlementName = "1";
                                break;
                            case "按天结算":
                                homeFragment.settlementName = "2";
                                break;
                            case "按小时结算":
                                homeFragment.settlementName = "3";
                                break;
                            default:
                                homeFragment.settlementName = sb.toString().replace("按月结算", "1").replace("按天结算", "2").replace("按小时结算", "3");
                                break;
                        }
                        break;
                    case R.id.salary:
                        // Salary is single-select. "薪资不限" clears the filter, "2000以下" becomes
                        // "0-2000" and "8000以上" becomes "8000-0". Middle ranges swap the tilde, so
                        // "4000~6000" becomes "4000-6000", and deselecting falls to the default
                        // with an empty value.
                        switch (sb.toString()) {
                            case "薪资不限":
                                homeFragment.salaryName = "";
                                break;
                            case "2000以下":
                                homeFragment.salaryName = "0-2000";
                                break;
                            case "8000以上":
                                homeFragment.salaryName = "8000-0";
                                break;
                            default:
                                homeFragment.salaryName = sb.toString().replace("~", "-");
                                break;
                        }
                        break;
                }

            }
        });
    }

}
