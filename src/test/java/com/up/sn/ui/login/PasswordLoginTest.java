/*
 * Tests password login after switching the login screen to password mode in @Before. enter fills
 * phone and password and presses OK. The outcomes checked are opening the tabs, two refusal
 * toasts, and a first-time user being sent to the basic-data form with the phone prefilled.
 */
package com.up.sn.ui.login;

import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;
import com.up.sn.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PasswordLoginTest extends AppCase {
    LoginActivity login;

    @Before
    public void open() throws Exception {
        login = (LoginActivity) Ui.next(startMain());
        Ui.tap(login.btnPasswordLogin);
    }

    void enter(String phone, String password) {
        login.etPhoneNumber.setText(phone);
        login.etPassword.setText(password);
        Ui.tap(login.btnOk);
    }

    @Test
    public void rightPasswordOpensTabs() throws Exception {
        enter("13800138001", "zw123456");
        assertTrue(Ui.awaitNext(login) instanceof MainActivity);
        // The user id is checked only after MainActivity is open, and it is waited on in case it
        // is set after the switch.
        Ui.waitFor(() -> ConstantUtil.USERID.equals("1"));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        enter("13800138001", "");
        Ui.toast("手机号和密码不能为空");
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        enter("13800138001", "zw000000");
        Ui.toast("手机号或密码错误");
    }

    @Test
    public void firstLoginOpensBasicDataWithThePhone() throws Exception {
        // first_edit 0 marks user 3 as not having filled basic data, so login opens
        // BasicDataActivity instead of the tabs.
        store.user(3).addProperty("first_edit", 0);
        enter("13800138003", "wq123456");
        BasicDataActivity basic = (BasicDataActivity) Ui.awaitNext(login);
        assertEquals("13800138003", basic.etPhone.getText().toString());
    }
}
