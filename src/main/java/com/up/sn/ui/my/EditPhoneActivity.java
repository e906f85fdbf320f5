/*
 * Supplies SmsCodeActivity with this screen's layout, the code event name, and a submit step that
 * posts the new number and code to changemobile.
 */
package com.up.sn.ui.my;

import com.up.sn.R;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.login.CloseOnSuccess;
import com.up.sn.ui.login.SmsCodeActivity;
import com.up.sn.util.ConstantUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds the account to a new mobile number after an SMS code sent to that number.
 */
public class EditPhoneActivity extends SmsCodeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected String codeEvent() {
        // The event string matches the changemobile endpoint that submit calls.
        return "changemobile";
    }

    @Override
    protected void submit(String mobile, String captcha) {
        // The login token goes first; the response goes to CloseOnSuccess.
        ApiStore.createApi(ApiService.class).changemobile(ConstantUtil.TOKEN, mobile, captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseOnSuccess(activity));
    }
}
