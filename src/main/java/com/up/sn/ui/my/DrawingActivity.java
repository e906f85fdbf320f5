/*
 * Lets the user turn points into a withdrawal. Each resume loads three things: the point balance
 * with its exchange rate, the bound payout accounts and the history list. Each request runs on an
 * IO thread, its result is applied on the main thread, and it changes the screen only when the
 * response code is 1. The two selector rows decide which bound account id is held in accountId.
 * Confirming an amount in a popup sends that amount together with accountId, and a success reloads
 * the balance and the history. After a successful withdrawal a second popup may appear, guarded by
 * a stored "First" preference, and both popups share popWindow.
 */
package com.up.sn.ui.my;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.adapter.DrawingAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetWithdrawalAccountList;
import com.up.sn.data.UserScoreMoneyLog;
import com.up.sn.data.WithdrawalData;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.SharedPreferenceUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DrawingActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_explain)
    TextView btnExplain;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.btn_bind)
    TextView btnBind;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btnz)
    RelativeLayout btnz;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.btnw)
    RelativeLayout btnw;
    @BindView(R.id.jifen2)
    TextView jifen2;
    /**
     * Empty backing list given to DrawingAdapter when it is created. History responses are handed
     * to the adapter through setNewData and are never added to this list.
     */
    ArrayList<UserScoreMoneyLog.Data> list = new ArrayList<>();
    DrawingAdapter drawingAdapter;
    /**
     * Holds whichever popup was shown last, either the amount confirmation or the follow-up popup.
     * The button handlers and onBackPressed dismiss through this field.
     */
    PopupWindow popWindow;

    /**
     * Filled from the account list: alipay and alipayId come from type 1 entries, and wechat and
     * wechatId from every other type. accountId holds the id of the selected pair and is sent
     * with a withdrawal.
     */
    String alipay;
    String alipayId;
    String wechat;
    String wechatId;
    String accountId;

    @Override
    protected void setEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawing;
    }

    @Override
    protected void initData() {
    }

    /**
     * The adapter must exist before userScoreMoneyLog delivers data, because its onNext uses
     * drawingAdapter without a null check.
     */
    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        drawingAdapter = new DrawingAdapter(R.layout.item_drawing, list);
        rv.setAdapter(drawingAdapter);
    }

    /**
     * Runs all three requests on every resume, so coming back from the binding or explanation
     * screen refreshes the accounts and balances. The requests are independent and can finish in
     * any order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        withdrawalData();
        getWithdrawalAccountList();
        userScoreMoneyLog();
    }

    /**
     * Asks for the history list with the token and the argument "0". With code 1 the nested data
     * list replaces what the adapter shows; any other code, or an error, leaves the current list
     * as it is.
     */
    private void userScoreMoneyLog() {
        ApiStore.createApi(ApiService.class)
                .userScoreMoneyLog(ConstantUtil.TOKEN, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<UserScoreMoneyLog>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<UserScoreMoneyLog> resp) {
                        if (1 == resp.getCode()) {
                            ArrayList<UserScoreMoneyLog.Data> data = resp.getData().getData();
                            drawingAdapter.setNewData(data);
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
     * Loads the bound payout accounts and picks one of them. A response whose code is not 1
     * changes nothing. When the list is not empty the bind button is hidden; type 1 entries fill
     * alipay and alipayId, and entries of any other type fill wechat and wechatId. A later entry
     * of the same kind overwrites an earlier one, so with two type 1 entries only the last one is
     * kept.
     */
    private void getWithdrawalAccountList() {
        ApiStore.createApi(ApiService.class)
                .getWithdrawalAccountList(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWithdrawalAccountList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetWithdrawalAccountList resp) {
                        if (1 == resp.getCode()) {
                            ArrayList<GetWithdrawalAccountList.Data> data = resp.getData();
                            // An empty list only selects the wechat row and shows its check mark.
                            // It leaves name, the icon, accountId and the bind button untouched.
                            if (data.size() == 0) {
                                btnw.setSelected(true);
                                iv1.setVisibility(View.VISIBLE);
                                btnz.setSelected(false);
                                iv2.setVisibility(View.GONE);
                            } else {
                                btnBind.setVisibility(View.GONE);
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType() == 1) {
                                        String account = data.get(i).getAccount();
                                        String account_name = data.get(i).getName();
                                        // The alipay label joins the account and the name with two
                                        // spaces; for example, account 123 and name abc give "123
                                        // abc".
                                        alipay = account + "  " + account_name;
                                        alipayId = String.valueOf(data.get(i).getId());
                                    } else {
                                        // Other types keep only the name for display; their
                                        // account string is not stored.
                                        wechat = data.get(i).getName();
                                        wechatId = String.valueOf(data.get(i).getId());
                                    }
                                }
                                // When both kinds are bound, the wechat account is preselected
                                // over alipay.
                                if (!TextUtils.isEmpty(wechat)) {
                                    name.setText(wechat);
                                    iv.setBackgroundResource(R.mipmap.w1);
                                    iv1.setVisibility(View.VISIBLE);
                                    btnw.setSelected(true);
                                    iv2.setVisibility(View.GONE);
                                    btnz.setSelected(false);
                                    accountId = wechatId;
                                } else if (!TextUtils.isEmpty(alipayId)) {
                                    iv.setBackgroundResource(R.mipmap.w2);
                                    name.setText(alipay);
                                    iv2.setVisibility(View.VISIBLE);
                                    btnz.setSelected(true);
                                    iv1.setVisibility(View.GONE);
                                    btnw.setSelected(false);
                                    accountId = alipayId;
                                }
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

    /**
     * Shows the point balance and what it is worth in cash. The score string goes into money
     * exactly as received, and jifen2 receives the rate description on every successful response,
     * whichever branch the score takes.
     */
    private void withdrawalData() {
        ApiStore.createApi(ApiService.class)
                .withdrawalData(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<WithdrawalData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<WithdrawalData> resp) {
                        if (1 == resp.getCode()) {
                            String score = resp.getData().getScore();
                            money.setText(score);
                            // Only the exact string "0" skips the calculation. For example, score
                            // 100 with rate 0.5 gives 100 × 0.5 = 50.0 and the text drawing5 +
                            // "100=50.0元)". A score of "0.00" still goes through the
                            // multiplication and shows "0.00=0.0元)". Float.valueOf throws
                            // NumberFormatException if the score or the rate is not a number.
                            if (!"0".equals(score)) {
                                Float values = Float.valueOf(resp.getData().getScore());
                                Float rate = Float.valueOf(resp.getData().getScore_exchange_cash_rate());
                                float v = values * rate;
                                jifen.setText(getResources().getString(R.string.drawing5) + resp.getData().getScore() + "=" + v + "元)");
                            } else {
                                jifen.setText(getResources().getString(R.string.drawing5) + "0=0元)");
                            }
                            jifen2.setText(resp.getData().getScore_exchange_cash_rate_text());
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
     * Handles the six bound views by id. btnw and btnz mirror each other: each selects its own row
     * and shows its own check mark. Each fills name with the matching account, or with the
     * drawing7 text when that kind is unbound, and shows the bind button only in that unbound
     * case. Each then copies the matching id into accountId, which stays null if that kind was
     * never loaded.
     */
    @OnClick({R.id.btn_back, R.id.btn_bind, R.id.btn_explain, R.id.btnw, R.id.btnz, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_bind:
                JumpUtil.overlay(activity, DrawingIdActivity.class);
                break;
            case R.id.btn_explain:
                Bundle explain = new Bundle();
                explain.putInt("type", 5);
                JumpUtil.overlay(activity, ExplainActivity.class, explain);
                break;
            // Only an empty field is rejected here. Any other text is shown in the popup without
            // being parsed, and is later sent as the withdrawal amount.
            case R.id.btn_ok:
                String integral = etIntegral.getText().toString();
                if (!TextUtils.isEmpty(integral)) {
                    showPop(integral);
                } else {
                    ToastUtil.show(activity, getString(R.string.toast30));
                }
                break;
            case R.id.btnw:
                btnw.setSelected(true);
                iv1.setVisibility(View.VISIBLE);
                btnz.setSelected(false);
                iv2.setVisibility(View.GONE);
                name.setText(TextUtils.isEmpty(wechat) ? getResources().getString(R.string.drawing7) : wechat);
                iv.setBackgroundResource(R.mipmap.w1);
                btnBind.setVisibility(TextUtils.isEmpty(wechat) ? View.VISIBLE : View.GONE);
                accountId = wechatId;
                break;
            case R.id.btnz:
                btnw.setSelected(false);
                iv1.setVisibility(View.GONE);
                btnz.setSelected(true);
                iv2.setVisibility(View.VISIBLE);
                name.setText(TextUtils.isEmpty(alipay) ? getResources().getString(R.string.drawing7) : alipay);
                iv.setBackgroundResource(R.mipmap.w2);
                btnBind.setVisibility(TextUtils.isEmpty(alipay) ? View.VISIBLE : View.GONE);
                accountId = alipayId;
                break;
        }
    }

    /**
     * Builds a full-screen confirmation popup that shows the amount. Cancel only dismisses it.
     * Confirm dismisses it and then calls withdrawalDo, reading accountId at the moment of the tap
     * rather than when the popup opened.
     */
    private void showPop(final String num) {
        View inflate = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.pop4, null);
        TextView number = inflate.findViewById(R.id.number);
        number.setText(num);
        inflate.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                withdrawalDo(num, accountId);
            }
        });
        // Assigning popWindow here replaces the earlier reference, so the buttons and
        // onBackPressed act on this popup.
        popWindow = new PopupWindow(inflate, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black80));
        // The first child of the content frame is the activity's inflated layout, and it serves
        // only as the anchor for centering the popup.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the withdrawal and toasts the message of every response that arrives. Only code 1
     * reloads the balance and the history; the account list is not reloaded. When the request
     * fails, the network toast is shown instead.
     */
    private void withdrawalDo(String num, String accountId) {
        ApiStore.createApi(ApiService.class)
                .withdrawalDo(ConstantUtil.TOKEN, accountId, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseData baseData) {
                        ToastUtil.show(activity, baseData.getMsg());
                        if (baseData.getCode() == 1) {
                            withdrawalData();
                            userScoreMoneyLog();
                            // The follow-up popup appears only while no "First" preference exists;
                            // otherwise toast32 is shown.
                            if (!SharedPreferenceUtil.contains(activity, "First")) {
                                showFirstPop();
                            } else {
                                ToastUtil.show(activity, getString(R.string.toast32));
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the full-screen follow-up popup. Cancel stores the "First" preference and dismisses,
     * so from then on withdrawalDo shows toast32 instead. Confirm stores the preference and opens
     * the store page only when isMobileSpExist returns true. Otherwise confirm just dismisses, and
     * the popup appears again after the next successful withdrawal.
     */
    private void showFirstPop() {
        View inflate = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.pop12, null);
        inflate.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtil.put(activity, "First", "mmmm");
                popWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMobileSpExist()) {
                    SharedPreferenceUtil.put(activity, "First", "mmmm");
                    String packageName = "com.up.sn";
                    goToMarket(activity, packageName);
                }
                popWindow.dismiss();
            }
        });
        popWindow = new PopupWindow(inflate, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black80));
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Scans every installed package and returns true at the first case-insensitive match of the
     * checked package name, or false if none matches. The scan takes longer the more packages are
     * installed.
     */
    public boolean isMobileSpExist() {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfo.size(); i++) {
            if (packageInfo.get(i).packageName.equalsIgnoreCase("com.tencent.android.qqdownloader")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到market
     */
    public static void goToMarket(Context context, String packageName) {
        // Builds a market details intent for packageName and points it at a fixed activity inside
        // the checked store package. If that activity cannot be found, startActivity throws
        // ActivityNotFoundException, which is caught and only logged, so nothing opens.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            ComponentName comp = new ComponentName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            goToMarket.setComponent(comp);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes whichever popup popWindow holds, and leaves the screen only when no popup
     * is showing.
     */
    @Override
    public void onBackPressed() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }
}
