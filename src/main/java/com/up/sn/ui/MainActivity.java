/*
 * Hosts six tab fragments in one container and starts the signed-in session. initData reads the
 * stored token and either goes to login or builds five fragments, shows the home tab and asks the
 * server to check the token. Only an accepted token runs startUp, which fires independent requests
 * for settings, the user id, the chat connection, push registration, the join tab, the message
 * badge and the city. Responses arrive on the main thread and write shared values in ConstantUtil
 * or change the fragments array. The join slot stays empty until getVipInfo answers, and select
 * keeps fragments[i] paired with tabs[i].
 */
package com.up.sn.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.Check;
import com.up.sn.data.CommonInit;
import com.up.sn.data.GetUserInfo;
import com.up.sn.data.GetVipInfo;
import com.up.sn.data.GetVipLevel;
import com.up.sn.data.getRongCloudIMToken;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.fragment.ConsultationFragment;
import com.up.sn.ui.fragment.HomeFragment;
import com.up.sn.ui.fragment.JoinUFragment;
import com.up.sn.ui.fragment.MyFragment;
import com.up.sn.ui.fragment.NewsFragment;
import com.up.sn.ui.fragment.RankingFragment;
import com.up.sn.ui.fragment.VipFragment;
import com.up.sn.ui.login.LoginActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.SharedPreferenceUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The launcher and tab host: 首页, 资讯, 排行, the join tab (VipFragment for a member, else
 * JoinUFragment), 消息 and 我的. It needs a stored token the server still accepts, otherwise it
 * hands over to LoginActivity.
 */
public class MainActivity extends BaseActivity implements HomeFragment.callJoin {

    /**
     * Index of the join tab in both tabs and fragments; its slot is the only one initData leaves
     * null, and setJoinFragment fills it later.
     */
    private static final int TAB_JOIN = 3;
    /**
     * Request code for the location permission prompt in locate, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * The request code MyFragment opens EditingMaterialsActivity with.
     */
    private static final int REQUEST_EDIT = 10;

    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_consultation)
    TextView tabConsultation;
    @BindView(R.id.tab_ranking)
    TextView tabRanking;
    @BindView(R.id.tab_join)
    TextView tabJoin;
    @BindView(R.id.tab_news)
    RelativeLayout tabNews;
    @BindView(R.id.news_count)
    TextView newsCount;
    @BindView(R.id.tab_my)
    TextView tabMy;

    /**
     * Tab views in the same order as fragments, so a click on tabs[i] shows fragments[i].
     */
    View[] tabs;
    /**
     * Six slots, one per tab; slot TAB_JOIN is null until getVipInfo has been answered.
     */
    Fragment[] fragments = new Fragment[6];
    HomeFragment homeFragment;
    MyFragment myFragment;
    /**
     * Index of the shown tab; it is -1 before the first select, which then has nothing to hide.
     */
    int current = -1;
    /**
     * The join tab was asked for before getVipInfo decided which screen it is.
     */
    boolean joinWanted;
    /**
     * The server has accepted the token.
     */
    boolean checked;
    /**
     * HomeFragment builds its tabs on every setLocation, so it is called once.
     */
    boolean located;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        // This order fixes the indices used everywhere else: home 0, consultation 1, ranking 2,
        // join 3, news 4, my 5.
        tabs = new View[]{tabHome, tabConsultation, tabRanking, tabJoin, tabNews, tabMy};
    }

    @Override
    protected void initData() {
        String token = SharedPreferenceUtil.get(activity, "TOKEN");
        // With no stored token nothing below runs, so no fragment is made and check never starts.
        if (TextUtils.isEmpty(token)) {
            toLogin();
            return;
        }
        // Every request in this class reads ConstantUtil.TOKEN, so it must be set before check and
        // startUp.
        ConstantUtil.TOKEN = token;
        homeFragment = (HomeFragment) HomeFragment.getInstance(this);
        myFragment = (MyFragment) MyFragment.getInstance();
        fragments[0] = homeFragment;
        fragments[1] = ConsultationFragment.getInstance();
        fragments[2] = RankingFragment.getInstance(this);
        fragments[4] = NewsFragment.getInstance();
        fragments[5] = myFragment;
        // Home is shown first so the container is never empty. A jumpkey of 1 then asks for the
        // join tab, which at this point only sets joinWanted because its slot is still null.
        select(0);
        if (getIntent().getIntExtra("jumpkey", 0) == 1) {
            select(TAB_JOIN);
        }
        // The fragments already show, but nothing that needs an accepted token is loaded until
        // this call answers.
        check();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // checked stays false until check succeeds, and startUp loads the badge itself, so this
        // only refreshes the badge on later resumes.
        if (checked) {
            getMessageCount();
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_consultation, R.id.tab_ranking, R.id.tab_join, R.id.tab_news, R.id.tab_my})
    public void onViewClicked(View view) {
        // Matches by identity against the bound views; the six views are distinct, so at most one
        // index is selected.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                select(i);
            }
        }
    }

    /**
     * Called by HomeFragment; type is used directly as a tab index, so it must lie in 0 to 5.
     */
    @Override
    public void jump(int type) {
        select(type);
    }

    /**
     * Shows tab index, adding its fragment the first time. The join tab waits for getVipInfo.
     */
    private void select(int index) {
        Fragment fragment = fragments[index];
        // Only the join slot can be null here; remembering the request lets setJoinFragment open
        // the tab once it exists.
        if (fragment == null) {
            joinWanted = true;
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old fragment is hidden, not removed, so each tab keeps its state between visits.
        if (current >= 0 && current != index && fragments[current] != null && fragments[current].isAdded()) {
            transaction.hide(fragments[current]);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // A fragment is added only once; later visits just show it.
            transaction.add(R.id.container, fragment);
        }
        // Commits synchronously, so isAdded is true straight after. It is also allowed after the
        // state is saved, since network callbacks can land then.
        transaction.commitNowAllowingStateLoss();
        current = index;
        // Only the chosen tab view is marked selected.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    private void setJoinFragment(Fragment fragment) {
        Fragment old = fragments[TAB_JOIN];
        fragments[TAB_JOIN] = fragment;
        // The replaced fragment is removed so it can't stay in the container, hidden behind the
        // new one.
        if (old != null && old.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        // If the old join screen was on view, or the tab was asked for early, the new one is shown
        // at once, with joinWanted cleared first. For example, on the join tab after a purchase,
        // JoinUFragment is removed and VipFragment is added in its place.
        if (current == TAB_JOIN || joinWanted) {
            joinWanted = false;
            select(TAB_JOIN);
        }
    }

    private void toLogin() {
        JumpUtil.overlay(activity, LoginActivity.class);
        // Finishing keeps back navigation from returning to a screen without a session.
        finish();
    }

    private void check() {
        ApiStore.createApi(ApiService.class).check(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<Check>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp<Check> resp) {
                        // A code of 1 means the token is accepted; any other code drops it from
                        // storage and memory and opens login.
                        if (resp.getCode() == 1) {
                            checked = true;
                            startUp();
                        } else {
                            ToastUtil.show(activity, getString(R.string.sa_login_expired));
                            SharedPreferenceUtil.remove(activity, "TOKEN");
                            ConstantUtil.TOKEN = "";
                            toLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure checked stays false and startUp does not run. The
                        // activity stays on its tabs without session data, and nothing here
                        // retries.
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startUp() {
        // The seven calls don't depend on each other; each answer is handled on its own, in
        // whatever order it arrives.
        init();
        getUserInfo();
        connectIm();
        setRegistrationId();
        loadJoinTab();
        getMessageCount();
        locate();
    }

    private void init() {
        // Sends the platform name and app version. Only a present service id replaces
        // ConstantUtil.SERVICEID, so a failure keeps the old value.
        ApiStore.createApi(ApiService.class).init(ConstantUtil.TOKEN, "android", MyFragment.versionName(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<CommonInit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp<CommonInit> resp) {
                        if (resp.getCode() == 1 && resp.getData() != null && resp.getData().getService_id() != null) {
                            ConstantUtil.SERVICEID = resp.getData().getService_id();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getUserInfo() {
        ApiStore.createApi(ApiService.class).getUserInfo(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp<GetUserInfo> resp) {
                        if (resp.getCode() == 1 && resp.getData() != null) {
                            // The numeric user id is kept as a string in ConstantUtil.USERID.
                            ConstantUtil.USERID = String.valueOf(resp.getData().getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void connectIm() {
        ApiStore.createApi(ApiService.class).getRongCloudIMToken(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<getRongCloudIMToken>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp<getRongCloudIMToken> resp) {
                        if (resp.getCode() == 1 && resp.getData() != null) {
                            // Connects the chat client with the token the server issued; the
                            // callbacks are empty, so a failed connect goes unnoticed.
                            RongIM.getInstance().connect(resp.getData().getToken(), new RongIMClient.ConnectCallback() {
                                @Override
                                public void onSuccess(String userId) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }

                                @Override
                                public void onTokenIncorrect() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setRegistrationId() {
        // Sends this device's push registration id along with the session token; the answer is
        // ignored.
        ApiStore.createApi(ApiService.class).setRegistrationId(ConstantUtil.TOKEN, JPushInterface.getRegistrationID(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseData data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getMessageCount() {
        ApiStore.createApi(ApiService.class).getMessageCount(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp<Integer> resp) {
                        if (resp.getCode() == 1) {
                            // A missing count counts as 0. A count of 0 hides the badge, 7 shows
                            // "7" and 150 shows "99+". Any other response code leaves the badge as
                            // it was.
                            int count = resp.getData() == null ? 0 : resp.getData();
                            newsCount.setText(count > 99 ? "99+" : String.valueOf(count));
                            newsCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Decides the join tab: a member (getVipInfo answers with an end time) sees VipFragment with
     * its info and level, anyone else JoinUFragment. JoinUFragment calls this again after a
     * purchase or a redeemed code.
     */
    public void loadJoinTab() {
        ApiStore.createApi(ApiService.class).getVipInfo(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVipInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetVipInfo vipInfo) {
                        // The user is a member only when the code is 1, data exists and the end
                        // time is non-empty; then a second request fetches the level before the
                        // tab is built.
                        if (vipInfo.getCode() == 1 && vipInfo.getData() != null && !TextUtils.isEmpty(vipInfo.getData().getVip_endtime())) {
                            getVipLevel(vipInfo);
                        } else if (!(fragments[TAB_JOIN] instanceof JoinUFragment)) {
                            setJoinFragment(JoinUFragment.getInstance());
                        }
                    }

                    // A failed request leaves the join slot as it was; while it is still null,
                    // clicks on the join tab only set joinWanted.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * vipInfo is final so the callback can bundle it with the level answer.
     */
    private void getVipLevel(final GetVipInfo vipInfo) {
        ApiStore.createApi(ApiService.class).getVipLevel(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVipLevel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetVipLevel vipLevel) {
                        if (vipLevel.getCode() == 1 && vipLevel.getData() != null) {
                            // Both answers travel to VipFragment as serializable arguments under
                            // the keys VipInfo and GetLevel; each call makes a new VipFragment.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("VipInfo", vipInfo);
                            bundle.putSerializable("GetLevel", vipLevel);
                            Fragment fragment = VipFragment.getInstance(activity);
                            fragment.setArguments(bundle);
                            setJoinFragment(fragment);
                        } else {
                            // On a failed level answer the join slot is left unchanged and the
                            // server's message is shown.
                            ToastUtil.show(activity, vipLevel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void locate() {
        // Either granted permission is enough to read a fix; otherwise the answer comes back
        // through onRequestPermissionsResult.
        if (hasLocationPermission()) {
            findCity();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    private boolean hasLocationPermission() {
        // Coarse access alone is enough, since the network provider is also tried.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Rechecks the permissions instead of reading grantResults; a refusal still gives
            // HomeFragment its fallback text.
            if (hasLocationPermission()) {
                findCity();
            } else {
                showCity(null);
            }
        }
    }

    /**
     * The last known fix from GPS, else from the network, turned into its city off the main
     * thread.
     */
    private void findCity() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Tries GPS first and asks the network provider only while no fix has been found; a
        // provider that throws counts as no fix.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (location == null && manager != null) {
                    location = manager.getLastKnownLocation(provider);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                location = null;
            }
        }
        // No fix, or no geocoder on the device, goes straight to the fallback.
        if (location == null || !Geocoder.isPresent()) {
            showCity(null);
            return;
        }
        // Copied into finals so the callable can use them off the main thread.
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // getFromLocation blocks, hence the io scheduler; one result, with Chinese-locale
                // names, is enough.
                List<Address> addresses = new Geocoder(activity, Locale.CHINA).getFromLocation(latitude, longitude, 1);
                // A missing locality gives an empty string, which showCity turns into the fallback
                // text.
                if (addresses == null || addresses.isEmpty() || addresses.get(0).getLocality() == null) {
                    return "";
                }
                return addresses.get(0).getLocality();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String city) {
                        showCity(city);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A geocoder failure, such as an IOException, also ends in the fallback.
                        showCity(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * setLocation drops the last character (the 市 of a locality), so the fallback carries one.
     */
    private void showCity(String city) {
        // Only the first answer reaches HomeFragment, and none does once the activity is
        // finishing.
        if (located || isFinishing()) {
            return;
        }
        located = true;
        homeFragment.setLocation(TextUtils.isEmpty(city) ? getString(R.string.sa_location_none) : city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes MyFragment only after a saved edit, and only while it is attached.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && myFragment != null && myFragment.isAdded()) {
            myFragment.notifyData();
        }
    }
}
