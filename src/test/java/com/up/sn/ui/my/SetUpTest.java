/*
 * Checks the three message switches on the settings screen opened from the My tab. A saved toggle
 * must reach stored user 1 and show again on a reopened screen, and a failed save must fall back
 * to the stored value.
 */
package com.up.sn.ui.my;

import android.widget.ImageView;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.util.ConstantUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class SetUpTest extends MyCase {
    /**
     * Needs openMy to have run first, because it taps the settings button on main.
     */
    SetUpActivity open() throws Exception {
        Ui.tap(main.findViewById(R.id.btn_set));
        return (SetUpActivity) Ui.next(main);
    }

    @Test
    public void eachToggleIsSavedAndShownAgain() throws Exception {
        openMy(1);
        Ui.waitFor(() -> Ui.texts(main.getWindow().getDecorView()).contains("张伟") && ConstantUtil.msg == 1);
        // The tab loads the summary twice (shown and resumed): a late reply would undo a toggle.
        Ui.settle(300);
        SetUpActivity setUp = open();
        ImageView[] toggles = {setUp.btnSet1, setUp.btnSet2, setUp.btnSet3};
        for (int i = 0; i < 3; i++) {
            // Waits for one toast per tap before the next, so every save has answered before
            // another starts.
            Ui.tap(toggles[i]);
            int shown = i + 1;
            Ui.waitFor(() -> ShadowToast.shownToastCount() == shown);
        }
        Ui.toast("设置成功");
        // One tap on each switch leaves 0, 0 and 1 in the stored user.
        assertEquals("0,0,1", store.user(1).get("receive_msg_switch") + "," + store.user(1).get("msg_audio_switch") + "," + store.user(1).get("msg_shock_switch"));
        setUp.finish();
        SetUpActivity again = open();
        // A fresh screen reads the saved values back as the same pattern.
        assertEquals("false,false,true", again.btnSet1.isSelected() + "," + again.btnSet2.isSelected() + "," + again.btnSet3.isSelected());
    }

    @Test
    public void aToggleThatCannotBeSavedShowsTheStoredValueAgain() throws Exception {
        openMy(1);
        Ui.waitFor(() -> ConstantUtil.msg == 1);
        // Same wait as above, so a late summary reply cannot undo the toggle.
        Ui.settle(300);
        SetUpActivity setUp = open();
        String server = ConstantUtil.BASE_URL;
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        try {
            Ui.tap(setUp.btnSet1);
            Ui.toast("网络异常，请稍后再试");
        } finally {
            ConstantUtil.BASE_URL = server;
        }
        // The failed save leaves ConstantUtil.msg at 1 and shows the first switch selected again.
        assertEquals("1,true", ConstantUtil.msg + "," + setUp.btnSet1.isSelected());
    }
}
