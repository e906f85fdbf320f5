/*
 * Drives a login screen offering SMS-code login, password login and third-party login through the
 * Umeng social SDK, with the isCode flag switching between the first two. Every click arrives at
 * onViewClicked, which validates input and calls mobilelogin, login, getCode or sanfang. Each of
 * those sends a request through ApiService on an io thread and handles the reply on the main
 * thread. On success the token is stored under "TOKEN" in shared preferences and in
 * ConstantUtil.TOKEN, then BasicDataActivity opens for a result on first login or MainActivity
 * otherwise. The number field and handler run a 60-second resend countdown that getCode starts and
 * onDestroy stops.
 */
package com.up.sn.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.MobileLogin;
import com.up.sn.data.Send;
import com.up.sn.data.Third;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.MainActivity;
import com.up.sn.ui.my.ExplainActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.SharedPreferenceUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_code_login)
    TextView btnCodeLogin;
    @BindView(R.id.iv_code_login)
    ImageView ivCodeLogin;
    @BindView(R.id.btn_password_login)
    TextView btnPasswordLogin;
    @BindView(R.id.iv_password_login)
    ImageView ivPasswordLogin;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_check)
    RelativeLayout btnCheck;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.btn_agreement)
    TextView btnAgreement;
    @BindView(R.id.layout_agreement)
    LinearLayout layoutAgreement;
    @BindView(R.id.btn_retrieve)
    TextView btnRetrieve;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;
    /**
     * Seconds left in the resend countdown; 60 means idle, so onViewClicked requests a new code
     * only at 60, and any lower value means a countdown is running.
     */
    int number = 60;
    /**
     * True while the code-login form is shown; it picks whether btn_ok calls mobilelogin or login.
     * It starts true, so btn_ok runs code login until the password tab is chosen.
     */
    boolean isCode = true;
    /**
     * Platform number last passed to sanfang while a storage permission request was pending; 1 and
     * 2 come from the two third-party buttons.
     */
    int type;
    /**
     * Each message ticks the countdown down one second and reposts itself until number reaches 0;
     * the message after that resets number to 60 and restores the label. Example: from 60 the
     * first tick shows 59s, and the tick showing 0s still posts once more, so the 61st message
     * resets it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (number > 0) {
                number--;
                btnGetCode.setText(number + "s");
                // Reposting here keeps the chain alive; the else branch posts nothing, which ends
                // it.
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                number = 60;
                btnGetCode.setText(getString(R.string.login5));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);

    }

    @Override
    protected void initData() {

    }


    /**
     * All ten clickable views share this handler, and the switch picks the action from the view
     * id.
     */
    @OnClick({R.id.btn_code_login, R.id.btn_password_login, R.id.btn_get_code, R.id.btn_check, R.id.btn_agreement, R.id.btn_retrieve, R.id.btn_register, R.id.btn_ok, R.id.btn_weixin, R.id.btn_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_login:
                // Code mode shows the code row and agreement row and hides the password field and
                // retrieve link. Password mode does the reverse, so only one set of inputs is
                // visible.
                isCode = true;
                ivCodeLogin.setVisibility(View.VISIBLE);
                ivPasswordLogin.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                etPassword.setVisibility(View.GONE);
                layoutAgreement.setVisibility(View.VISIBLE);
                btnRetrieve.setVisibility(View.GONE);
                break;
            case R.id.btn_password_login:
                isCode = false;
                ivPasswordLogin.setVisibility(View.VISIBLE);
                ivCodeLogin.setVisibility(View.GONE);
                etPassword.setVisibility(View.VISIBLE);
                codeLayout.setVisibility(View.GONE);
                btnRetrieve.setVisibility(View.VISIBLE);
                layoutAgreement.setVisibility(View.GONE);
                break;
            case R.id.btn_get_code:
                // Only an idle countdown (60) allows another code request; during a countdown the
                // user gets a toast instead.
                if (number == 60) {
                    getCode();
                } else {
                    ToastUtil.show(activity, getString(R.string.toast3));
                }
                break;
            case R.id.btn_check:
                // The agreement checkbox state lives in the selected flag of ivCheck, which code
                // login reads before sending.
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            case R.id.btn_agreement:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                JumpUtil.overlay(activity, ExplainActivity.class, bundle);
                break;
            case R.id.btn_retrieve:
                JumpUtil.overlay(this, RetrieveActivity.class);
                break;
            case R.id.btn_register:
                // Registration opens with request code 1; onActivityResult treats result code 10
                // plus a stored token as a finished login.
                JumpUtil.startForResult(this, RegisterActivity.class, 1, null);
                break;
            case R.id.btn_ok:
                // Code login also requires the agreement box to be checked; password login has no
                // such check.
                if (isCode) {
                    if (ivCheck.isSelected()) {
                        mobilelogin();
                    } else {
                        ToastUtil.show(activity, getString(R.string.toast2));
                    }
                } else {
                    login();
                }
                break;
            case R.id.btn_weixin:
                // 1 selects WeChat and 2 selects QQ in sanfang.
                sanfang(1);
                break;
            case R.id.btn_qq:
                sanfang(2);
                break;


        }
    }

    /**
     * Builds an auth listener, then asks the social SDK for the user's profile on the chosen
     * platform. On API 23 and above it first needs WRITE_EXTERNAL_STORAGE. If that is not granted
     * yet, it saves type and returns, and onRequestPermissionsResult calls it again after the
     * grant.
     */
    private void sanfang(int type) {
        UMAuthListener umAuthListener = new UMAuthListener() {


            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null profile map ends the flow with a toast and no server request.
                if (data == null) {
                    ToastUtil.show(activity, getString(R.string.toast26));
                    return;
                }
                String openid = data.get("openid");
                String name = data.get("name");
                String sex = data.get("gender");
                // Gender is sent as a code: one of the two recognised gender values maps to "1",
                // the other to "2", and an empty, null or other value stays "0".
                String gender = "0";
                if (!TextUtils.isEmpty(sex) && sex.equals("男")) {
                    gender = "1";
                } else if (!TextUtils.isEmpty(sex) && sex.equals("女")) {
                    gender = "2";
                }
                String head = data.get("iconurl");

                // QQ sends "qq" and anything else sends "wechat".
                ApiStore.createApi(ApiService.class).third(platform == SHARE_MEDIA.QQ ? "qq" : "wechat", name, head, openid, gender).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<Third>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<Third> resp) {
                        // Only a reply code of 1 counts as success; any other code, or an error,
                        // leaves the screen as it is.
                        if (resp.getCode() == 1) {
                            ToastUtil.show(activity, getString(R.string.toast16));
                            // The token is persisted in preferences and also held in
                            // ConstantUtil.TOKEN, which onActivityResult checks before going to
                            // MainActivity.
                            String token = resp.getData().getUserinfo().getToken();
                            SharedPreferenceUtil.put(activity, "TOKEN", token);
                            ConstantUtil.TOKEN = token;
                            if (resp.getData().getUserinfo().getIs_first_login() == 1) {
                                // First logins go to BasicDataActivity with request code 1 and
                                // this screen stays open; other logins go straight to MainActivity
                                // and close it.
                                JumpUtil.startForResult(LoginActivity.this, BasicDataActivity.class, 1, null);
                            } else {
                                JumpUtil.overlay(LoginActivity.this, MainActivity.class);
                                finish();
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

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        };

        // From API 23 the storage permission is checked at run time; below that it is granted at
        // install, so the SDK is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Saved so the replay in onRequestPermissionsResult knows which platform to open.
                this.type = type;
                ActivityCompat.requestPermissions(this, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            } else {
                switch (type) {
                    case 1:
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                        break;
                    case 2:
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                        break;
                }
            }
        } else {
            // Below API 23 no run-time request is needed; here 3 also maps to SINA, and an
            // unmatched type starts nothing.
            switch (type) {
                case 1:
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                    break;
                case 2:
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                    break;
                case 3:
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, umAuthListener);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown chain, so the handler does not touch
        // btnGetCode after the activity is destroyed.
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    private void mobilelogin() {
        // Needs exactly 11 characters of phone number and a 4-character code. For example, a
        // 10-character number or a 6-character code stops here with a toast.
        if (!(etPhoneNumber.getText().toString().length() == 11) || !(etCode.getText().toString().length() == 4)) {
            ToastUtil.show(activity, getString(R.string.toast4));
            return;
        }
        ApiStore.createApi(ApiService.class).mobilelogin(etPhoneNumber.getText().toString(), etCode.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<MobileLogin>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<MobileLogin> resp) {
                if (resp.getCode() == 1) {
                    ToastUtil.show(activity, getString(R.string.toast16));
                    String token = resp.getData().getUserinfo().getToken();
                    SharedPreferenceUtil.put(activity, "TOKEN", token);
                    ConstantUtil.TOKEN = token;
                    if (resp.getData().getUserinfo().getIs_first_login() == 1) {
                        Bundle data = new Bundle();
                        // BasicDataActivity receives the mobile number from the server reply, not
                        // the typed text.
                        data.putString("pgone", resp.getData().getUserinfo().getMobile());
                        JumpUtil.startForResult(LoginActivity.this, BasicDataActivity.class, 1, data);
                    } else {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }
                } else {
                    // Any code other than 1 shows the same failure toast; network errors are only
                    // logged.
                    ToastUtil.show(activity, getString(R.string.toast8));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("Throwable", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void login() {
        // Only checks that phone and password are non-empty, with no length rule as mobilelogin
        // has.
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.show(activity, getString(R.string.toast5));
            return;
        }
        ApiStore.createApi(ApiService.class).login(etPhoneNumber.getText().toString(), etPassword.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<MobileLogin>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<MobileLogin> resp) {
                if (resp.getCode() == 1) {
                    String token = resp.getData().getUserinfo().getToken();
                    SharedPreferenceUtil.put(activity, "TOKEN", token);
                    ConstantUtil.TOKEN = token;
                    if (resp.getData().getUserinfo().getIs_first_login() == 1) {
                        // In password login the success toast shows only on first login, while the
                        // SMS path shows it before branching.
                        ToastUtil.show(activity, getString(R.string.toast16));
                        Bundle data = new Bundle();
                        data.putString("pgone", resp.getData().getUserinfo().getMobile());
                        JumpUtil.startForResult(LoginActivity.this, BasicDataActivity.class, 1, data);
                    } else {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }
                } else {
                    ToastUtil.show(activity, getString(R.string.toast15));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("Throwable", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getCode() {
        // Requests a code for the typed number with the event string "mobilelogin". Only a reply
        // code of 1 starts the countdown; any other code shows the server's message.
        ApiStore.createApi(ApiService.class).send(etPhoneNumber.getText().toString(), "mobilelogin").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Send>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Send send) {
                if (send.getCode() == 1) {
                    // The first tick runs at once, so the button shows 59s right away. A tick
                    // still pending from an earlier reply is dropped, so one chain counts down.
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                } else {
                    ToastUtil.show(activity, send.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("Throwable", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Handles two things in order: the return from registration or basic-data setup, and the SDK
     * auth callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 from a screen opened for result sends the user to MainActivity, but only
        // if ConstantUtil.TOKEN is already set; otherwise this screen stays.
        if (resultCode == 10) {
            if (!TextUtils.isEmpty(ConstantUtil.TOKEN)) {
                JumpUtil.overlay(activity, MainActivity.class);
                finish();
            }
        }
        // The social SDK gets every result, including ones handled above, so its auth callback can
        // complete.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 123 replays sanfang with the saved type; a denial or an empty
        // result does nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sanfang(type);
        }
    }
}
