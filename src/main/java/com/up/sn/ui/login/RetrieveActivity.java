/*
 * Sends the number, SMS code and new password to the findpwd API. The response goes to
 * CloseOnSuccess, which toasts the message and finishes on code 1.
 */
package com.up.sn.ui.login;

import android.widget.EditText;

import butterknife.BindView;

import com.up.sn.R;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets a new password for a mobile number after an SMS code check, then closes.
 */
public class RetrieveActivity extends SmsCodeActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve;
    }

    /**
     * Asks the server for a password-reset code.
     */
    @Override
    protected String codeEvent() {
        return "resetpwd";
    }

    @Override
    protected void submit(String mobile, String captcha) {
        String password = checkedPassword(etPassword, etRepassword);
        if (password == null) {
            return;
        }
        // The confirmed password is sent twice. No result code is given, so the calling screen
        // gets the default result.
        ApiStore.createApi(ApiService.class).findpwd(mobile, captcha, password, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseOnSuccess(activity));
    }
}
