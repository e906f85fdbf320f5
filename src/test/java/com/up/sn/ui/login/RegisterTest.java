/*
 * Registers a new number with an invite code and lands in the tabs. It then checks the stored
 * user: its mobile, and parent_id 1, which ties the code UP1001 to user 1.
 */
package com.up.sn.ui.login;

import com.google.gson.JsonObject;
import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppCase {
    @Test
    public void registerWithAnInviteCodeLandsInTabs() throws Exception {
        LoginActivity login = (LoginActivity) Ui.next(startMain());
        Ui.tap(login.btnRegister);
        RegisterActivity reg = (RegisterActivity) Ui.next(login);
        reg.etPhoneNumber.setText("13900001111");
        Ui.tap(reg.btnGetCode);
        // The 59s label shows the code request was sent, so the register code can be read from the
        // store.
        Ui.waitFor(() -> reg.btnGetCode.getText().toString().equals("59s"));
        reg.etCode.setText(store.lastCode("13900001111", "register"));
        reg.etPassword.setText("pw123456");
        reg.etRepassword.setText("pw123456");
        reg.etInviteCode.setText("UP1001");
        Ui.tap(reg.btnOk);
        Ui.waitFor(reg::isFinishing);
        // Ui.result hands the register result back to login, which then opens MainActivity.
        Ui.result(reg, login);
        assertTrue(Ui.next(login) instanceof MainActivity);
        JsonObject user = store.user(9);
        assertEquals("13900001111", user.get("mobile").getAsString());
        assertEquals(1, user.get("parent_id").getAsInt());
    }
}
