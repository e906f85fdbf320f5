/*
 * Shows the account security screen: it applies the status bar style when the view is set up, and
 * a tap on one of its three rows either closes the screen or opens the phone or password editing
 * screen through JumpUtil.overlay. The row fields are filled by
 * AccountSecurityActivity_ViewBinding before any click can reach the handler.
 */
package com.up.sn.ui.my;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.util.JumpUtil;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_edit_phone)
    RelativeLayout btnEditPhone;
    @BindView(R.id.edit_password)
    RelativeLayout editPassword;

    @Override
    protected void setEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    /**
     * Receives clicks from all three rows, and the view id chooses the action. An id outside these
     * cases falls through and does nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_edit_phone, R.id.edit_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit_phone:
                JumpUtil.overlay(activity, EditPhoneActivity.class);
                break;
            case R.id.edit_password:
                JumpUtil.overlay(activity, EditPasswordActivity.class);
                break;
        }
    }
}
