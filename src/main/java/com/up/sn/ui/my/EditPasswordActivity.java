/*
 * On the OK button, checks the old password, the new password and its repeat. It then sends all
 * three with the login token to resetpwd; the response goes to a CloseOnSuccess observer built
 * with this activity.
 */
package com.up.sn.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.login.CloseOnSuccess;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the password; the server checks the old one.
 */
public class EditPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    /**
     * The back button closes without sending anything; OK runs resetpwd.
     */
    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                resetpwd();
                break;
        }
    }

    /**
     * Inputs are not trimmed, so leading or trailing spaces are part of each password.
     */
    private void resetpwd() {
        String oldPassword = etOldPassword.getText().toString();
        String password = etPassword.getText().toString();
        String repassword = etRepassword.getText().toString();
        // Only the old and new fields are checked for emptiness; an empty repeat with a filled new
        // password fails the equality test below and shows the mismatch toast instead.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_password));
            return;
        }
        if (!password.equals(repassword)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_password_differ));
            return;
        }
        // The repeat is sent as well, even though it was just checked to match.
        ApiStore.createApi(ApiService.class).resetpwd(ConstantUtil.TOKEN, oldPassword, password, repassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseOnSuccess(activity));
    }
}
