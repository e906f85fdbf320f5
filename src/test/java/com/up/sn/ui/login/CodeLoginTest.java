/*
 * Tests code login from the login screen that main opens. The @Before step fills phone
 * 13800138002, and ok types a code, ticks the agreement when asked and presses OK. One test
 * follows the resend countdown to its end, and the others check which refusal toast each bad input
 * gives.
 */
package com.up.sn.ui.login;

import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CodeLoginTest extends AppCase {
    LoginActivity login;

    @Before
    public void open() throws Exception {
        login = (LoginActivity) Ui.next(startMain());
        login.etPhoneNumber.setText("13800138002");
    }

    void ok(String code, boolean tick) {
        login.etCode.setText(code);
        if (tick) {
            Ui.tap(login.btnCheck);
        }
        Ui.tap(login.btnOk);
    }

    String button() {
        return login.btnGetCode.getText().toString();
    }

    @Test
    public void codeIsSentCountsDownAndLogsIn() throws Exception {
        Ui.tap(login.btnGetCode);
        // The countdown label starts at 59s once the code is sent.
        Ui.waitFor(() -> button().equals("59s"));
        // Advances the main looper one second at a time, at most 59 steps, taking the label from
        // 59s to 0s. The loop stops early if 0s comes sooner.
        for (int i = 0; i < 59 && !button().equals("0s"); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("0s", button());
        // One more second after 0s restores the original label.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", button());
        ok(store.lastCode("13800138002", "mobilelogin"), true);
        assertTrue(Ui.awaitNext(login) instanceof MainActivity);
    }

    @Test
    public void untickedAgreementIsRefused() throws Exception {
        // Without the tick, the agreement toast comes before any check of the code.
        ok("1234", false);
        Ui.toast("请先阅读并同意用户协议");
    }

    @Test
    public void wrongLengthsAreRefused() throws Exception {
        // A three-digit code fails the local length check.
        ok("123", true);
        Ui.toast("请输入正确的手机号和4位验证码");
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        // A four-digit wrong code passes the local checks and is refused by the server.
        ok("0000", true);
        Ui.toast("验证码错误，登录失败");
    }
}
