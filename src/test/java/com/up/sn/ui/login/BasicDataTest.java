/*
 * Walks a new phone number through code login into the basic-data form and then into the tabs. It
 * ends by checking the user row the store created. today confirms the latest DatePickerDialog with
 * its positive button, which keeps the date the picker opened with.
 */
package com.up.sn.ui.login;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class BasicDataTest extends AppCase {
    static void today() {
        Ui.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void firstLoginFillsBasicDataThenOpensTabs() throws Exception {
        LoginActivity login = (LoginActivity) Ui.next(startMain());
        login.etPhoneNumber.setText("13900002222");
        Ui.tap(login.btnGetCode);
        // The code is read from the store only after it has been recorded for this phone under the
        // mobilelogin purpose.
        Ui.waitFor(() -> store.lastCode("13900002222", "mobilelogin") != null);
        login.etCode.setText(store.lastCode("13900002222", "mobilelogin"));
        Ui.tap(login.btnCheck);
        Ui.tap(login.btnOk);
        BasicDataActivity basic = (BasicDataActivity) Ui.awaitNext(login);
        Ui.tap(basic.btnAvatar);
        Ui.pickImage(basic);
        // Waits until the picked image is set as the avatar before the form is submitted.
        Ui.waitFor(() -> !basic.avatar.isEmpty());
        basic.etName.setText("小明");
        Ui.tap(basic.tvMale);
        Ui.tap(basic.tvBirthday);
        today();
        Ui.tap(basic.tvEducation);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        Ui.tap(basic.tvWorkdate);
        today();
        Ui.tap(basic.btnOk);
        Ui.waitFor(basic::isFinishing);
        // Ui.result passes the form's result back to login, which then starts MainActivity.
        Ui.result(basic, login);
        assertTrue(Ui.next(login) instanceof MainActivity);
        // User 9 is the row created for this new number.
        JsonObject user = store.user(9);
        assertEquals("小明", user.get("username").getAsString());
        assertEquals("大专", user.get("education").getAsString());
        // An avatar different from the seed default shows that the picked image was uploaded and
        // saved.
        assertNotEquals("/uploads/seed/avatar-default.png", user.get("avatar").getAsString());
    }
}
