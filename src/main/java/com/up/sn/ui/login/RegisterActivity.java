/*
 * Adds password, repeat and invite-code fields to the SMS form and posts them to the register API,
 * with the response handled on the main thread.
 */
package com.up.sn.ui.login;

import android.widget.EditText;

import butterknife.BindView;

import com.up.sn.R;
import com.up.sn.data.BaseResp;
import com.up.sn.data.Register;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.SharedPreferenceUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Registration by mobile number and SMS code, with an optional invite code. On success the token
 * is stored as LoginActivity stores it and the screen returns resultCode 10.
 */
public class RegisterActivity extends SmsCodeActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sent with the SMS code request, so the server issues a code for registration.
     */
    @Override
    protected String codeEvent() {
        return "register";
    }

    /**
     * Runs only after the base class has accepted the number and code. The password check here
     * comes next and stops with a toast when it fails.
     */
    @Override
    protected void submit(String mobile, String captcha) {
        String password = checkedPassword(etPassword, etRepassword);
        if (password == null) {
            return;
        }
        // The password goes twice, as password and confirmation, because checkedPassword has
        // already made both fields equal. A blank invite code is sent as an empty string after
        // trimming.
        ApiStore.createApi(ApiService.class).register(mobile, captcha, password, password, etInviteCode.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<Register>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<Register> resp) {
                // The server's message is shown for every response, success or not. Only code 1
                // stores the token and closes the screen.
                ToastUtil.show(activity, resp.getMsg());
                if (resp.getCode() == 1) {
                    String token = resp.getData().getUserinfo().getToken();
                    SharedPreferenceUtil.put(activity, "TOKEN", token);
                    // The token is written both to preferences and to ConstantUtil.TOKEN, so both
                    // hold the new value.
                    ConstantUtil.TOKEN = token;
                    // Result code 10 must be set before finish for the calling screen to receive
                    // it.
                    setResult(10);
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the form stays open, so the user can try again.
                ToastUtil.show(activity, getString(R.string.sa_toast_network));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
