/*
 * Opens account security for user 1 from the my tab before each test. password and phone each
 * drive their edit screen up to OK, and the tests check the toast plus the stored password or
 * mobile. The refusal tests assert that the stored field keeps its seeded value.
 */
package com.up.sn.ui.my;

import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountSecurityTest extends MyCase {
    AccountSecurityActivity security;

    @Before
    public void open() throws Exception {
        security = (AccountSecurityActivity) openFromMy(1, R.id.btn_account_security);
    }

    String user(String key) {
        return store.user(1).get(key).getAsString();
    }

    void password(String old) throws Exception {
        Ui.tap(security.editPassword);
        EditPasswordActivity edit = (EditPasswordActivity) Ui.next(security);
        edit.etOldPassword.setText(old);
        // The new password is the same in both fields, so only the old password decides the
        // outcome.
        edit.etPassword.setText("zw654321");
        edit.etRepassword.setText("zw654321");
        Ui.tap(edit.btnOk);
    }

    void phone(boolean right) throws Exception {
        Ui.tap(security.btnEditPhone);
        EditPhoneActivity edit = (EditPhoneActivity) Ui.next(security);
        edit.etPhoneNumber.setText("13900003333");
        Ui.tap(edit.btnGetCode);
        // Waiting for the countdown shows the changemobile code was sent before it is read.
        Ui.waitFor(() -> edit.btnGetCode.getText().toString().equals("59s"));
        // The right path uses the recorded changemobile code. The wrong path sends 0000, which the
        // server refuses.
        edit.etCode.setText(right ? store.lastCode("13900003333", "changemobile") : "0000");
        Ui.tap(edit.btnOk);
    }

    @Test
    public void passwordIsChanged() throws Exception {
        password("zw123456");
        Ui.toast("密码修改成功");
        assertEquals("zw654321", user("password"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        password("zw000000");
        Ui.toast("原密码不正确");
        // The refused change leaves the seeded password in the store.
        assertEquals("zw123456", user("password"));
    }

    @Test
    public void phoneIsChanged() throws Exception {
        phone(true);
        Ui.toast("手机号修改成功");
        assertEquals("13900003333", user("mobile"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        phone(false);
        Ui.toast("验证码不正确");
        // The refused code leaves the original mobile in the store.
        assertEquals("13800138001", user("mobile"));
    }
}
