package com.up.sn.ui.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.Send;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.fragment.JoinUFragment;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets a new password for a mobile number after an SMS code check, then closes.
 */
public class RetrieveActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Resend countdown in seconds; 60 means idle.
     */
    int number = 60;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (number > 0) {
                number--;
                btnGetCode.setText(number + "s");
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                number = 60;
                btnGetCode.setText(getString(R.string.login5));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve;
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

    @OnClick({R.id.btn_back, R.id.btn_get_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_get_code:
                if (number == 60) {
                    getCode();
                } else {
                    ToastUtil.show(activity, getString(R.string.toast3));
                }
                break;
            case R.id.btn_ok:
                findpwd();
                break;
        }
    }

    private void getCode() {
        if (!JoinUFragment.isCellphone(etPhoneNumber.getText().toString())) {
            ToastUtil.show(activity, getString(R.string.sa_toast_phone));
            return;
        }
        ApiStore.createApi(ApiService.class).send(etPhoneNumber.getText().toString(), "resetpwd").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Send>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Send send) {
                if (send.getCode() == 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    ToastUtil.show(activity, send.getMsg());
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

    private void findpwd() {
        String mobile = etPhoneNumber.getText().toString();
        String captcha = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String repassword = etRepassword.getText().toString();
        if (!JoinUFragment.isCellphone(mobile)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_phone));
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_code));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_password));
            return;
        }
        if (!password.equals(repassword)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_password_differ));
            return;
        }
        ApiStore.createApi(ApiService.class).findpwd(mobile, captcha, password, repassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseData>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseData data) {
                ToastUtil.show(activity, data.getMsg());
                if (data.getCode() == 1) {
                    finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }
}
