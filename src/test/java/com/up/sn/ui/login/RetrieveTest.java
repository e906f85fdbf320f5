/*
 * Resets user 2's password through the retrieve screen using the resetpwd code. It then logs in
 * with the new password on the login screen that retrieve returns to, which must open the tabs.
 */
package com.up.sn.ui.login;

import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class RetrieveTest extends AppCase {
    @Test
    public void newPasswordLogsIn() throws Exception {
        LoginActivity login = (LoginActivity) Ui.next(startMain());
        Ui.tap(login.btnPasswordLogin);
        Ui.tap(login.btnRetrieve);
        RetrieveActivity retrieve = (RetrieveActivity) Ui.next(login);
        retrieve.etPhoneNumber.setText("13800138002");
        Ui.tap(retrieve.btnGetCode);
        Ui.waitFor(() -> retrieve.btnGetCode.getText().toString().equals("59s"));
        retrieve.etCode.setText(store.lastCode("13800138002", "resetpwd"));
        retrieve.etPassword.setText("ln654321");
        retrieve.etRepassword.setText("ln654321");
        Ui.tap(retrieve.btnOk);
        // Retrieve finishes itself on success, leaving login in front with the reset toast.
        Ui.waitFor(retrieve::isFinishing);
        Ui.toast("密码已重置，请重新登录");
        login.etPhoneNumber.setText("13800138002");
        login.etPassword.setText("ln654321");
        Ui.tap(login.btnOk);
        assertTrue(Ui.awaitNext(login) instanceof MainActivity);
    }
}
