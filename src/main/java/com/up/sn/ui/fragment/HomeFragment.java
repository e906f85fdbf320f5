/*
 * Runs the home screen. It shows an auto-playing banner, three tabbed job lists, a filter panel
 * hosted in a child fragment, and a province, city and district picker in a popup. initData loads
 * region data from a bundled plist into ConstantUtil.Data. setLocation sets the address label and
 * then builds the pages, the banner, the filter panel and the listeners through initvp. The filter
 * buttons, the keyboard search action and the picker's confirm button write filter state and then
 * call notifyList on each of the three list fragments. Those handlers assume that initvp has
 * already run. A background thread advances the banner until onDestroyView sets isStop.
 */
package com.up.sn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.flyco.tablayout.SlidingTabLayout;
import com.itheima.wheelpicker.WheelPicker;
import com.up.sn.R;
import com.up.sn.adapter.HomePageFragmentAdapter;
import com.up.sn.adapter.HomeTitleAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.GetSlideList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.AbroadJobActivity;
import com.up.sn.ui.EnterpriseInputActivity;
import com.up.sn.ui.SearchActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.view.FixedSpeedScroller;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * The activity given to getInstance, which hosts this fragment.
     */
    private BaseActivity activity;
    /**
     * Container for the ScreenFragment filter panel. It is shown and hidden together with pop2 by
     * btn6 and by both pop buttons.
     */
    @BindView(R.id.screen)
    public FrameLayout screen;
    @BindView(R.id.pop2)
    public LinearLayout pop2;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.layout)
    CardView layout;
    @BindView(R.id.title_vp)
    ViewPager titleVp;
    @BindView(R.id.vp_item)
    LinearLayout vpItem;
    @BindView(R.id.btn_pop1)
    Button btnPop1;
    @BindView(R.id.btn_pop2)
    Button btnPop2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.btn2)
    RelativeLayout btn2;
    @BindView(R.id.btn3)
    RelativeLayout btn3;
    @BindView(R.id.btn4)
    RelativeLayout btn4;
    @BindView(R.id.btn5)
    RelativeLayout btn5;
    @BindView(R.id.btn6)
    RelativeLayout btn6;

    /**
     * Pages for vp, in the same order as tabTitles, so index i of both lists describes the same
     * tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private List<String> tabTitles = new ArrayList<String>();

    private HomePageFragmentAdapter pageFragmentAdapter;

    HomeTitleAdapter homeTitleAdapter;

    /**
     * Banner entries from the slide-list reply, appended in reply order.
     */
    private List<GetSlideList.Data> titleList = new ArrayList<>();

    /**
     * Set when the view is destroyed; the auto-play thread stops on it.
     */
    private volatile boolean isStop = false;
    /**
     * Created by initvp. The search action, both pop buttons and the picker's confirm button call
     * notifyList on all three list fragments.
     */
    MoreFragment moreFragment;
    NewestFragment newestFragment;
    RecommendFragment recommendFragment;
    ScreenFragment screenFragment;
    /**
     * The region picker popup. showPop builds a new one on every call, and btn_address checks it
     * only to decide whether to dismiss it.
     */
    PopupWindow popWindow;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Stores the host activity in a field. The banner adapter, the auto-play thread, the
     * status-bar switch and the picker all use this reference.
     */
    public static Fragment getInstance(BaseActivity activit) {
        HomeFragment fragment = new HomeFragment();
        fragment.activity = activit;

        return fragment;
    }

    /**
     * Loads only the region data here; the tab pages and the banner wait for setLocation.
     */
    @Override
    protected void initData() {
        getArea();

    }


    @Override
    protected void initView() {

    }

    /**
     * Fixes banner page changes at 400 ms, requests the slide list, and starts auto-play.
     */
    private void setTitleVp() {

        // Replace the ViewPager's scroller to control the page transition duration
        try {
            // Uses reflection on the pager's private scroller field. If the field cannot be found
            // or set, the empty catch keeps the default scroller and its timing.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(titleVp.getContext(), new AccelerateInterpolator());
            mScroller.set(titleVp, scroller);
            scroller.setmDuration(400);

        } catch (Exception e) {
        }


        // The request runs on the io scheduler and results come back on the main thread, so onNext
        // can touch views and the adapter directly.
        ApiStore.createApi(ApiService.class)
                .getSlideList(ConstantUtil.TOKEN, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSlideList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetSlideList getSlideList) {
                        // Only a code of 1 fills the banner. Other codes, errors and completion
                        // are ignored, which leaves the banner without an adapter.
                        if (getSlideList.getCode() == 1) {

                            GetSlideList.Data[] s = getSlideList.getData();
                            for (int i = 0; i < s.length; i++) {
                                titleList.add(s[i]);
                            }
                            // The adapter is built from the accumulated titleList and is also
                            // given the pager and vpItem.
                            homeTitleAdapter = new HomeTitleAdapter(activity, titleList, titleVp, vpItem);
                            titleVp.setAdapter(homeTitleAdapter);


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Auto-play starts right after subscribing; it does not wait for the reply.
        autoPlayView();


    }

    private void autoPlayView() {
        // Each call starts one thread. The thread posts a one-page advance to the UI thread and
        // then sleeps 5400 ms. With the 400 ms scroll, a page rests about 5000 ms before it moves
        // again.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // isStop is volatile, so the loop sees the write made on the UI thread by
                // onDestroyView. The loop ends at most one sleep after the flag is set.
                while (!isStop) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The advance runs later on the UI thread, so the bound pager field is
                            // checked again at that point.
                            if (titleVp != null) {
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


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Adds the filter panel into the screen container only the first time; later calls keep the
     * existing instance.
     */
    private void addScreen() {
        if (screenFragment == null) {
            screenFragment = (ScreenFragment) ScreenFragment.getInstance(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.screen, screenFragment);
            transaction.commit();
        }


    }

    public String countryName;
    public String positionName;
    public String educationName;
    public String settlementName;
    public String salaryName;

    private void setEvent() {
        // Tracks how far the app bar has collapsed, to fade in the title background and to switch
        // the activity's status bar.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative, so rate runs from 0 (expanded) to 1 (fully
                // collapsed). For example, an offset of -150 on a 300 range gives rate 0.5. The
                // alpha is then round(127.5) = 128, and the status bar is switched with true.
                float rate = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                title.setBackgroundColor(Color.argb(Math.round(rate * 255), 255, 255, 255));
                if (rate >= 0.5) {
                    activity.setBarBiack(true);
                } else {
                    activity.setBarBiack(false);
                }
            }
        });
        //复写回车键
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads the three lists and hides the keyboard.
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    recommendFragment.notifyList();
                    newestFragment.notifyList();
                    moreFragment.notifyList();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                            0);

                }
                return false;
            }
        });

    }

    /**
     * One handler for all the header, shortcut and filter-panel buttons, dispatched on view id.
     */
    @OnClick({R.id.btn_address, R.id.btn_search, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn_pop1, R.id.btn_pop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Reset button: redraws the filter groups, clears the five filter names to empty
            // strings, reloads the lists and closes the panel.
            case R.id.btn_pop1:
                // The config groups have no adapter until the config reply fills them.
                if (screenFragment.country.getAdapter() != null) {
                    screenFragment.country.getAdapter().notifyDataChanged();
                    screenFragment.position.getAdapter().notifyDataChanged();
                    screenFragment.education.getAdapter().notifyDataChanged();
                }
                // settlement and salary are notified without the adapter check used above, so
                // their adapters must exist whenever a reset happens.
                screenFragment.settlement.getAdapter().notifyDataChanged();
                screenFragment.salary.getAdapter().notifyDataChanged();
                countryName = "";
                positionName = "";
                educationName = "";
                settlementName = "";
                salaryName = "";
                recommendFragment.notifyList();
                newestFragment.notifyList();
                moreFragment.notifyList();
                screen.setVisibility(View.GONE);
                pop2.setVisibility(View.GONE);
                break;
            // Confirm button: keeps whatever filter names the panel has set, reloads the lists
            // with them and closes the panel.
            case R.id.btn_pop2:
                recommendFragment.notifyList();
                newestFragment.notifyList();
                moreFragment.notifyList();
                screen.setVisibility(View.GONE);
                pop2.setVisibility(View.GONE);
                break;
            case R.id.btn_address:
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                } else {
                    // areaLoaded is true only once region data is loaded. Until then a click starts
                    // the load, and the picker opens on a later click.
                    if (areaLoaded) {
                        showPop();
                    } else {
                        getArea();
                    }

                }
                break;
            case R.id.btn_search:
                break;
            case R.id.btn1:
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn2:
                intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.btn3:
                // Only a host activity that implements callJoin reacts to this button; with any
                // other host the click does nothing.
                if (getActivity() instanceof callJoin) {
                    ((callJoin) getActivity()).jump(3);
                }

                break;
            case R.id.btn4:
                JumpUtil.overlay(activity, EnterpriseInputActivity.class);
                break;
            case R.id.btn5:
                JumpUtil.overlay(activity, AbroadJobActivity.class);
                break;
            case R.id.btn6:
                // Toggles the filter panel. screen and pop2 always change visibility together.
                if (screen.getVisibility() == View.VISIBLE) {
                    screen.setVisibility(View.GONE);
                    pop2.setVisibility(View.GONE);
                } else {
                    screen.setVisibility(View.VISIBLE);
                    pop2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Hides the filter panel when the fragment is no longer visible to the user. Becoming visible
     * again does not reopen it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            screen.setVisibility(View.GONE);
        }

    }

    /**
     * Drops the last character of the string for the label, so "abc" shows "ab". An empty string
     * makes substring throw before initvp runs.
     */
    public void setLocation(String string) {
        tvAddress.setText(string.substring(0, string.length() - 1));
        initvp();

    }

    Unbinder unbinder;

    /**
     * Stops only the banner loop; the other fields stay as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isStop = true;
    }

    /**
     * Titles and fragments are appended in pairs. The pager gets its adapter before
     * tabLayout.setViewPager. setEvent runs last because its search handler uses the three list
     * fragments created here.
     */
    private void initvp() {
        tabTitles.add("推荐职位");
        recommendFragment = (RecommendFragment) RecommendFragment.getInstance(this);
        fragmentList.add(recommendFragment);
        tabTitles.add("最新发布");
        newestFragment = (NewestFragment) NewestFragment.getInstance(this);
        fragmentList.add(newestFragment);
        tabTitles.add("赚的更多");
        moreFragment = (MoreFragment) MoreFragment.getInstance(this);
        fragmentList.add(moreFragment);
        pageFragmentAdapter = new HomePageFragmentAdapter(getChildFragmentManager(),
                fragmentList);
        vp.setAdapter(pageFragmentAdapter);
        // The title array has the same length as the page list, three here.
        tabLayout.setViewPager(vp, tabTitles.toArray(new String[tabTitles.size()]));
        setTitleVp();
        addScreen();
        setEvent();
    }

    /**
     * Builds a popup around the picker from initRegion, shows it at the bottom of the screen and
     * dims the window until the popup is dismissed.
     */
    private void showPop() {
        View viewDia = LayoutInflater.from(activity).inflate(R.layout.pop9, null);
        initRegion(viewDia);
        popWindow = new PopupWindow(viewDia, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The anchor is the first child of the activity's content frame. With BOTTOM gravity,
        // showAtLocation uses it mainly for its window token.
        View rootview = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        popWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        changeWindowAlfa(0.5f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1);
            }
        });

    }

    /**
     * Sets the activity window's alpha: 0.5 while the popup is showing and 1 after it is
     * dismissed. FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    void changeWindowAlfa(float v) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = v;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * province and city hold the wheel indices that the listeners use to look up the next level.
     */
    int province;
    int city;
    int area;


    /**
     * Fills three linked wheels from ConstantUtil.Data: provinces, then the cities of the chosen
     * province, then the districts of the chosen city. The wheels start at province 0 and city 0.
     */
    private void initRegion(View mView) {

        final WheelPicker wp1 = mView.findViewById(R.id.wp1);
        final WheelPicker wp2 = mView.findViewById(R.id.wp2);
        final WheelPicker wp3 = mView.findViewById(R.id.wp3);
        wp2.setCyclic(false);
        wp3.setCyclic(false);
        wp1.setCyclic(false);

        try {
            // getArea runs synchronously, so on success the list below already holds the data. If
            // it is still empty, provinces.get(0) throws and the catch leaves the wheels without
            // data or listeners.
            if (ConstantUtil.Data.size() <= 0) {
                getArea();
            }
            // The listeners capture this copy of the shared list, so later additions to
            // ConstantUtil.Data do not shift their indices.
            final ArrayList<Data> provinces = new ArrayList<>();
            provinces.addAll(ConstantUtil.Data);
            List<String> pro = new ArrayList<>();
            for (int i = 0; i < provinces.size(); i++) {
                pro.add(provinces.get(i).getProvince());
            }
            wp1.setData(pro);
            List<String> cc = new ArrayList<>();
            // When built by getArea, each province's city 0 is the placeholder entry, and its only
            // district is the same placeholder.
            for (int i = 0; i < provinces.get(0).getCity().size(); i++) {
                cc.add(provinces.get(0).getCity().get(i).cityName);
            }
            wp2.setData(cc);
            ArrayList<String> data = provinces.get(0).getCity().get(0).getArea();
            wp3.setData(data);
            province = 0;
            city = 0;

            // Changing the province reloads the city wheel and shows the districts of city 0,
            // which is the placeholder.
            wp1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    List<String> cc = new ArrayList<>();
                    for (int i = 0; i < provinces.get(position).getCity().size(); i++) {
                        cc.add(provinces.get(position).getCity().get(i).cityName);
                    }
                    wp2.setData(cc);
                    province = position;
                    ArrayList<String> data2 = provinces.get(province).getCity().get(0).getArea();
                    wp3.setData(data2);
                    city = 0;
                }
            });
            // Uses the province index saved by the first listener, so the district list matches
            // the city list currently shown.
            wp2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    ArrayList<String> data2 = provinces.get(province).getCity().get(position).getArea();
                    wp3.setData(data2);
                    city = position;
                }
            });

            mView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            mView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads each wheel's current item, not the saved indices. The province is
                    // stored as shown, but a placeholder city or district is stored as an empty
                    // string.
                    int a = wp1.getCurrentItemPosition();
                    int b = wp2.getCurrentItemPosition();
                    int c = wp3.getCurrentItemPosition();
                    ConstantUtil.PROVINCE = wp1.getData().get(a).toString();
                    String city = wp2.getData().get(b).toString();
                    ConstantUtil.CITY = city.equals("不限") ? "" : city;
                    String district = wp3.getData().get(c).toString();
                    ConstantUtil.DISTRICT = district.equals("不限") ? "" : district;
                    recommendFragment.notifyList();
                    newestFragment.notifyList();
                    moreFragment.notifyList();
                    // The label shows the city exactly as listed, including the placeholder text
                    // when that entry is chosen.
                    tvAddress.setText(wp2.getData().get(b).toString());
                    popWindow.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * One province and its cities. When built by getArea, city 0 is always the placeholder.
     */
    public static class Data {
        String province;
        ArrayList<City> city = new ArrayList<>();

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public ArrayList<City> getCity() {
            return city;
        }

        public void setCity(ArrayList<City> city) {
            this.city = city;
        }

        /**
         * A city name and its districts. When built by getArea, district 0 is always the
         * placeholder.
         */
        public static class City {
            private String cityName;
            private ArrayList<String> area;


            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public ArrayList<String> getArea() {
                return area;
            }

            public void setArea(ArrayList<String> area) {
                this.area = area;
            }
        }
    }

    /**
     * True once ConstantUtil.Data holds regions. btn_address uses it to choose between opening the
     * picker and starting a load.
     */
    boolean areaLoaded = false;
    boolean areaLoading = false;

    /**
     * Parses the raw city plist into provinces and appends them to ConstantUtil.Data. If the list
     * already has entries, it only marks the data as loaded. Runs on the calling thread.
     */
    private void getArea() {
        // areaLoading blocks re-entry while a load runs and is reset on every exit path.
        if (areaLoading) {
            return;
        }
        areaLoading = true;
        if (ConstantUtil.Data == null || ConstantUtil.Data.size() == 0) {
            try {

                ArrayList<Data> provinces = new ArrayList<>();
                NSArray allCityPPDict;
                // try-with-resources closes the stream even when parsing throws.
                try (InputStream city = getResources().openRawResource(R.raw.city)) {
                    allCityPPDict = (NSArray) PropertyListParser.parse(city);
                }

                // The root is an array of one-key dictionaries: province name to a dictionary
                // keyed "0", "1", and so on. Each of those maps a one-key dictionary of city name
                // to an array of districts. Only the first key of each one-key dictionary is read.
                for (int a = 0; a < allCityPPDict.count(); a++) {
                    NSDictionary pp = (NSDictionary) allCityPPDict.objectAtIndex(a);
                    String[] p = pp.allKeys();
                    String pro = p[0];
                    final Data data = new Data();
                    data.setProvince(pro);
                    NSDictionary all = (NSDictionary) pp.objectForKey(pro);
                    String[] allA1 = all.allKeys();
                    Data.City ci = new Data.City();
                    ci.setCityName("不限");
                    ArrayList<String> a00 = new ArrayList<>();
                    a00.add("不限");
                    ci.setArea(a00);
                    data.city.add(ci);
                    for (int t = 0; t < allA1.length; t++) {
                        // Cities are looked up by the string form of their index, so three keys
                        // load "0", "1" and "2" in that order, whatever order allKeys returns. A
                        // missing index gives null, and the load aborts in the catch.
                        NSDictionary cc = (NSDictionary) all.objectForKey(String.valueOf(t));
                        String[] a1 = cc.allKeys();
                        String cityName = a1[0];
                        NSArray a2 = (NSArray) cc.get(cityName);
                        NSObject[] nsObject = a2.getArray();
                        Data.City city = new Data.City();
                        city.setCityName(cityName);
                        ArrayList<String> a0 = new ArrayList<>();
                        // The placeholder goes first, so district index 0 is always the
                        // placeholder.
                        a0.add("不限");
                        for (int n = 0; n < nsObject.length; n++) {
                            a0.add(nsObject[n].toString());
                        }
                        city.setArea(a0);
                        data.city.add(city);
                    }
                    provinces.add(data);
                }
                // Results are published only after the whole file parses, so a failure leaves
                // ConstantUtil.Data untouched and areaLoaded false.
                ConstantUtil.Data.addAll(provinces);
                areaLoaded = true;
                areaLoading = false;
            } catch (Exception e) {
                areaLoading = false;
                Log.e("kk", "getArea: " + e.getMessage());
            }
        } else {
            areaLoaded = true;
        }
        areaLoading = false;
    }

    /**
     * Implemented by a host activity to handle btn3; jump receives 3 from that button.
     */
    public interface callJoin {
        void jump(int type);
    }
}
