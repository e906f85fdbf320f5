/*
 * Starts the app without a login, expects the login screen first, taps its agreement button and
 * checks the explanation screen's title and body text.
 */
package com.up.sn.ui.my;

import com.up.sn.AppCase;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgreementTest extends AppCase {
    @Test
    public void agreementOpensFromLogin() throws Exception {
        LoginActivity login = (LoginActivity) Ui.next(startMain());
        Ui.tap(login.findViewById(R.id.btn_agreement));
        ExplainActivity explain = (ExplainActivity) Ui.next(login);
        // The body text fills in after the screen opens, so the test waits for it to be non-empty
        // before asserting.
        Ui.waitFor(() -> explain.datas.getText().length() > 0);
        assertEquals("用户协议", explain.titleName.getText().toString());
        assertTrue(explain.datas.getText().toString().contains("请您仔细阅读本协议"));
    }
}
