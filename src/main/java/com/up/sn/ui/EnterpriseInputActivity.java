/*
 * Collects a company's contact and job details from nine text fields and submits them in one API
 * call when name and phone are both filled. Text is trimmed before it is checked and sent. The
 * reply goes to a CloseOnSuccess.quiet observer on the main thread.
 */
package com.up.sn.ui;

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
 * 企业信息采集表单，提交成功后关闭。
 */
public class EnterpriseInputActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_wages)
    EditText etWages;
    @BindView(R.id.et_welfare)
    EditText etWelfare;
    @BindView(R.id.et_room_board)
    EditText etRoomBoard;
    @BindView(R.id.et_holiday)
    EditText etHoliday;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_input;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    /**
     * No data is loaded, so the form starts empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // Only name and phone are required. Because text trims, input of only spaces
                // counts as empty here.
                if (TextUtils.isEmpty(text(etName)) || TextUtils.isEmpty(text(etPhone))) {
                    ToastUtil.show(activity, getString(R.string.sb_toast_enterprise));
                } else {
                    setCompanyForm();
                }
                break;
        }
    }

    /**
     * Reads and trims a field's text. The same helper feeds both the check and the request, so
     * both see identical values.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void setCompanyForm() {
        // Fields left blank are sent as empty strings. The argument order must match
        // setCompanyForm's parameters, because all of them are strings and a swap would still
        // compile.
        ApiStore.createApi(ApiService.class)
                .setCompanyForm(ConstantUtil.TOKEN, text(etName), text(etPhone), text(etPosition), text(etWages),
                        text(etWelfare), text(etRoomBoard), text(etHoliday), text(etExplain), text(etRemarks))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CloseOnSuccess.quiet(activity));
    }
}
