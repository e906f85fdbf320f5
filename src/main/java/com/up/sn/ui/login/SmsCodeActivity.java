/*
 * Subclasses supply the layout, the code event and submit; this class owns the shared views, the
 * countdown handler and the checks. A get-code tap first validates the number, then requests a
 * code, and starts the countdown only on a code-1 reply. An ok tap validates the number and code,
 * then calls submit, which checks its own fields before calling its API. The countdown state lives
 * in number and is driven by handler messages with what 1.
 */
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
 * A form that sends an SMS code to the number in et_phone_number for the event the subclass names,
 * with a 60 s countdown on btn_get_code before another can be sent; btn_ok checks the number and
 * the code and hands them to submit.
 */
public abstract class SmsCodeActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    public RelativeLayout btnBack;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_get_code)
    public Button btnGetCode;
    @BindView(R.id.btn_ok)
    public Button btnOk;

    /**
     * Resend countdown in seconds; 60 means idle.
     */
    int number = 60;
    /**
     * The handler is bound to the thread that creates the activity, so ticks run on the main
     * thread. Each message counts down one step and posts the next one a second later. Trace: the
     * first message makes number 59 and shows 59s. After the tick that shows 0s, the next message
     * resets number to 60 and restores the login5 label, about 60 s after the start.
     */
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

    /**
     * The send event of the code: "register", "resetpwd" or "changemobile".
     */
    protected abstract String codeEvent();

    /**
     * Called with the raw, untrimmed texts once the number passes the phone check and the code is
     * non-empty.
     */
    protected abstract void submit(String mobile, String captcha);

    @Override
    protected void initView() {
        // Nothing else is set up here; clicks arrive through onViewClicked via the view binding.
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
                // A tap during the countdown only toasts toast3, and no new code is requested.
                if (number == 60) {
                    getCode();
                } else {
                    ToastUtil.show(activity, getString(R.string.toast3));
                }
                break;
            case R.id.btn_ok:
                // The texts are not trimmed, so surrounding spaces reach both the checks and
                // submit.
                String mobile = etPhoneNumber.getText().toString();
                String captcha = etCode.getText().toString();
                if (checkMobileAndCode(mobile, captcha)) {
                    submit(mobile, captcha);
                }
                break;
        }
    }

    private void getCode() {
        // The number is checked before any request, and nothing is sent when the check fails.
        if (!JoinUFragment.isCellphone(etPhoneNumber.getText().toString())) {
            ToastUtil.show(activity, getString(R.string.sa_toast_phone));
            return;
        }
        ApiStore.createApi(ApiService.class).send(etPhoneNumber.getText().toString(), codeEvent()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Send>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Send send) {
                // Only a code-1 reply starts the countdown. Otherwise the button stays ready and
                // the server's message is shown.
                if (send.getCode() == 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    ToastUtil.show(activity, send.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure number is still 60, so the user can tap again at once.
                ToastUtil.show(activity, getString(R.string.sa_toast_network));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Toasts what is wrong with the number or the code; true when both will do.
     */
    private boolean checkMobileAndCode(String mobile, String captcha) {
        // The number is checked first, so when both the number and the code are wrong only the
        // phone toast appears.
        if (!JoinUFragment.isCellphone(mobile)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_phone));
            return false;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_code));
            return false;
        }
        return true;
    }

    /**
     * The password typed in both fields; null, after a toast, when it is empty or they differ.
     */
    protected String checkedPassword(EditText etPassword, EditText etRepassword) {
        // The password is not trimmed, so a password made only of spaces passes the empty check.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_password));
            return null;
        }
        // The comparison runs only after the empty check, so two empty fields give the
        // empty-password toast, not the mismatch toast.
        if (!password.equals(etRepassword.getText().toString())) {
            ToastUtil.show(activity, getString(R.string.sa_toast_password_differ));
            return null;
        }
        return password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler stops updating btnGetCode once the activity is
        // destroyed.
        handler.removeMessages(1);
    }
}
