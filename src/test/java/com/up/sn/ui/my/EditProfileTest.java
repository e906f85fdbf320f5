/*
 * Opens profile editing from the My tab for user 1 and checks the loaded birthday and education.
 * It then picks a new avatar and renames the user, and expects the new name on the My tab and the
 * new avatar value in stored user 1.
 */
package com.up.sn.ui.my;

import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EditProfileTest extends MyCase {
    @Test
    public void savedProfileShowsOnMy() throws Exception {
        EditingMaterialsActivity edit = (EditingMaterialsActivity) openFromMy(1, R.id.tv_edit);
        Ui.waitFor(() -> edit.etName.getText().toString().equals("张伟"));
        assertEquals("1990-05-12", edit.tvBirthday.getText().toString());
        assertEquals("大专", edit.tvEducation.getText().toString());
        String old = edit.avatar;
        Ui.tap(edit.btnAvatar);
        Ui.pickImage(edit);
        // A value different from the loaded one shows the picked image has been taken.
        Ui.waitFor(() -> !edit.avatar.equals(old));
        edit.etName.setText("张大伟");
        Ui.tap(edit.btnOk);
        Ui.waitFor(edit::isFinishing);
        Ui.result(edit, main);
        Ui.waitFor(() -> Ui.texts(main.getWindow().getDecorView()).contains("张大伟"));
        assertEquals(edit.avatar, store.user(1).get("avatar").getAsString());
    }
}
