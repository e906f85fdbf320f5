/*
 * Shows the signed-in user's profile summary, which index() loads from the server and writes into
 * the bound views. It loads again on onResume, whenever the fragment is shown again, and through
 * notifyData. Each subscription goes into disposables, which onDestroyView clears together with
 * the bindings, so a late reply never writes into views that are no longer bound. A successful
 * load also copies three message switches into static ConstantUtil fields. onViewClicked sends
 * each button to another screen, and logout removes the stored token before opening the login
 * screen.
 */
package com.up.sn.ui.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.sn.R;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.BaseResp;
import com.up.sn.data.UserIndex;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.login.LoginActivity;
import com.up.sn.ui.my.AccountSecurityActivity;
import com.up.sn.ui.my.DrawingActivity;
import com.up.sn.ui.my.DrawingIdActivity;
import com.up.sn.ui.my.EditingMaterialsActivity;
import com.up.sn.ui.my.EstimateActivity;
import com.up.sn.ui.my.HelpActivity;
import com.up.sn.ui.my.MyCollectionActivity;
import com.up.sn.ui.my.MyPromoteActivity;
import com.up.sn.ui.my.MyReleaseActivity;
import com.up.sn.ui.my.MySignUpActivity;
import com.up.sn.ui.my.MyTeamActivity;
import com.up.sn.ui.my.NumberStatisticsActivity;
import com.up.sn.ui.my.PreservationActivity;
import com.up.sn.ui.my.RevenueStatisticsActivity;
import com.up.sn.ui.my.SetUpActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.SharedPreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 类描述：我的
 */
public class MyFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; null before that call and after onDestroyView
     * unbinds them.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.layout)
    CardView layout;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.codes)
    TextView codes;
    @BindView(R.id.yesterday_layout)
    RelativeLayout yesterdayLayout;
    @BindView(R.id.today_layout)
    RelativeLayout todayLayout;
    @BindView(R.id.this_month_layout)
    RelativeLayout thisMonthLayout;
    @BindView(R.id.last_month_layout)
    RelativeLayout lastMonthLayout;
    @BindView(R.id.btn_my_team)
    RelativeLayout btnMyTeam;
    @BindView(R.id.btn_my_subordinate)
    RelativeLayout btnMySubordinate;
    @BindView(R.id.btn_my_code)
    RelativeLayout btnMyCode;
    @BindView(R.id.btn_number_statistics)
    RelativeLayout btnNumberStatistics;
    @BindView(R.id.btn_collection_statistics)
    RelativeLayout btnCollectionStatistics;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.this_month)
    TextView thisMonth;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.point)
    ImageView point;
    @BindView(R.id.son_num)
    TextView sonNum;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn_my_profit)
    RelativeLayout btnMyProfit;
    @BindView(R.id.btn_release)
    RelativeLayout btnRelease;
    @BindView(R.id.btn_my_collection)
    RelativeLayout btnMyCollection;
    @BindView(R.id.btn_my_sign_up)
    RelativeLayout btnMySignUp;
    @BindView(R.id.btn_my_promote)
    RelativeLayout btnMyPromote;
    @BindView(R.id.btn_edition)
    RelativeLayout btnEdition;
    @BindView(R.id.verson_name)
    TextView versonName;
    @BindView(R.id.btn_help)
    RelativeLayout btnHelp;
    @BindView(R.id.btn_account_security)
    RelativeLayout btnAccountSecurity;
    @BindView(R.id.btn_drawing_id)
    RelativeLayout btnDrawingId;
    @BindView(R.id.btn_drawing)
    Button btnDrawing;
    @BindView(R.id.btn_set)
    ImageView btnSet;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_edit)
    RelativeLayout ivEdit;
    @BindView(R.id.btn_logout)
    RelativeLayout btnLogout;

    /**
     * Returns a new instance on each call, with no arguments.
     */
    public static Fragment getInstance() {
        return new MyFragment();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loads the summary and shows the installed version name, which versionName returns as
        // null if the package lookup fails.
        index();
        versonName.setText(versionName(getActivity()));
    }

    public void index() {
        // Sends the current ConstantUtil.TOKEN. The work runs on the io scheduler and the reply is
        // handled on the main thread, where views may be written.
        ApiStore.createApi(ApiService.class).index(ConstantUtil.TOKEN).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<UserIndex>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Keeping the Disposable lets onDestroyView cancel a reply that would arrive after
                // the views are unbound.
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull BaseResp<UserIndex> baseResp) {

                // For any code other than 1, and for errors, the views keep whatever they showed
                // before.
                if (baseResp.getCode() == 1) {
                    UserIndex data = baseResp.getData();
                    // The avatar is loaded with Glide into ivTitle, cropped to a circle.
                    Glide.with(getActivity()).load(data.getUserinfo().getAvatar()).apply(new RequestOptions().circleCrop()).into(ivTitle);
                    name.setText(data.getUserinfo().getUsername());
                    codes.setText(data.getUserinfo().getExtension_code());
                    integral.setText(String.valueOf(data.getUserinfo().getScore()));
                    // TextUtils.isEmpty is true for both null and "", so a missing income shows
                    // "0"; a value such as "12.5" is shown as it is.
                    yesterday.setText(TextUtils.isEmpty(data.getIncome().getToday()) ? "0" : data.getIncome().getToday());
                    today.setText(TextUtils.isEmpty(data.getIncome().getYesterday()) ? "0" : data.getIncome().getYesterday());
                    lastMonth.setText(TextUtils.isEmpty(data.getIncome().getThis_month()) ? "0" : data.getIncome().getThis_month());
                    thisMonth.setText(TextUtils.isEmpty(data.getIncome().getThis_week()) ? "0" : data.getIncome().getThis_week());
                    // Group 1 shows the level text from the server and group 2 a fixed label; any
                    // other group leaves the previous vip text in place.
                    switch (data.getUserinfo().getGroup_id()) {
                        case 1:
                            vip.setText(data.getUserinfo().getLevel());
                            break;
                        case 2:
                            vip.setText("代理合伙人");
                            break;
                    }

                    UserIndex.Userinfo userinfo = data.getUserinfo();
                    // Overwrites the static ConstantUtil switches on each successful load.
                    ConstantUtil.shock = userinfo.getMsg_shock_switch();
                    ConstantUtil.audio = userinfo.getMsg_audio_switch();
                    ConstantUtil.msg = userinfo.getReceive_msg_switch();
                    // Only a red_point value of 1 shows the dot; any other value hides it and
                    // frees its layout space.
                    point.setVisibility(data.getUserinfo().getRed_point() == 1 ? View.VISIBLE : View.GONE);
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
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }


    Unbinder unbinder;
    /**
     * Holds the binding made in onCreateView; onDestroyView uses it to unbind.
     */
    Unbinder unbinder1;
    /** The summary loads in flight; cleared with the views, whose replies they would write. */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler to the view returned by the superclass.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both steps run on the main thread, where replies are also delivered, so no reply can
        // come in between them. clear(), unlike dispose(), leaves the container usable, so index
        // calls after the view is recreated can still add to it.
        unbinder1.unbind();
        disposables.clear();
    }

    boolean wasHidden;

    //版本号
    public static String versionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info == null ? null : info.versionName;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing a fragment does not call onResume, so a reload here keeps the summary
        // fresh when the fragment is shown again.
        if (!hidden) {
            index();
        } else
            wasHidden = true;
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        // Reloads every time the fragment resumes, for example on return from one of the screens
        // opened below.
        index();
        super.onResume();
    }

    @OnClick({R.id.btn_my_team, R.id.btn_my_subordinate, R.id.iv_edit, R.id.btn_my_code, R.id.btn_number_statistics, R.id.btn_collection_statistics,
            R.id.tv_edit, R.id.btn_edition, R.id.today_layout, R.id.this_month_layout, R.id.last_month_layout, R.id.btn_share,
            R.id.btn_drawing, R.id.btn_account_security, R.id.btn_drawing_id, R.id.btn_help, R.id.btn_logout, R.id.btn_set, R.id.btn_my_promote, R.id.btn_my_collection, R.id.btn_my_sign_up, R.id.btn_release
    })
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.tv_edit:
                // Opens the profile editor for a result with request code 10 and no extras.
                JumpUtil.startForResult(getActivity(), EditingMaterialsActivity.class, 10, null);
                break;
            case R.id.btn_my_team:

                // The team and subordinate buttons open the same MyTeamActivity, told apart by
                // "type" 1 or 2.
                bundle = new Bundle();
                bundle.putInt("type", 1);
                JumpUtil.overlay(getContext(), MyTeamActivity.class, bundle);
                break;
            case R.id.btn_my_subordinate:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                JumpUtil.overlay(getContext(), MyTeamActivity.class, bundle);

                break;
            case R.id.btn_my_code:
                // The code button and the share button both open PreservationActivity.
                JumpUtil.overlay(getContext(), PreservationActivity.class);
                break;
            case R.id.btn_number_statistics:
                JumpUtil.overlay(getContext(), NumberStatisticsActivity.class);
                break;
            case R.id.btn_collection_statistics:
                JumpUtil.overlay(getContext(), RevenueStatisticsActivity.class);
                break;
            case R.id.btn_share:
                JumpUtil.overlay(getContext(), PreservationActivity.class);
                break;

            case R.id.today_layout:
                // The estimate screens receive "type" 1 for today, 3 for this month and 4 for last
                // month.
                bundle = new Bundle();
                bundle.putInt("type", 1);
                JumpUtil.overlay(getActivity(), EstimateActivity.class, bundle);
                break;
            case R.id.this_month_layout:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                JumpUtil.overlay(getActivity(), EstimateActivity.class, bundle);
                break;
            case R.id.last_month_layout:
                bundle = new Bundle();
                bundle.putInt("type", 4);
                JumpUtil.overlay(getActivity(), EstimateActivity.class, bundle);
                break;
            case R.id.btn_logout:
                // Logout removes the saved token and blanks the static copy before opening login.
                // It then finishes the host activity, so Back from the login screen does not
                // return here.
                SharedPreferenceUtil.remove(getActivity(), "TOKEN");
                ConstantUtil.TOKEN = "";
                JumpUtil.overlay(getActivity(), LoginActivity.class);
                getActivity().finish();
                break;
            case R.id.btn_account_security:
                JumpUtil.overlay(getContext(), AccountSecurityActivity.class);
                break;
            case R.id.btn_drawing_id:
                JumpUtil.overlay(getContext(), DrawingIdActivity.class);
                break;
            case R.id.btn_drawing:
                JumpUtil.overlay(getContext(), DrawingActivity.class);
                break;
            case R.id.btn_set:
                JumpUtil.overlay(getContext(), SetUpActivity.class);
                break;
            case R.id.btn_help:
                JumpUtil.overlay(getContext(), HelpActivity.class);
                break;
            case R.id.btn_release:
                JumpUtil.overlay(getContext(), MyReleaseActivity.class);
                break;
            case R.id.btn_my_collection:
                JumpUtil.overlay(getContext(), MyCollectionActivity.class);
                break;
            case R.id.btn_my_sign_up:
                JumpUtil.overlay(getContext(), MySignUpActivity.class);
                break;
            case R.id.btn_my_promote:
                JumpUtil.overlay(getContext(), MyPromoteActivity.class);
                break;
        }
    }

    /**
     * Reloads the summary the same way onResume does.
     */
    public void notifyData() {
        index();
    }
}
