/*
 * Checks where MainActivity leads at start-up. With no token it goes to login, and with a stored
 * token it shows the tabs. With a token the server refuses, it finishes, opens login, shows the
 * expiry toast and clears the stored token.
 */
package com.up.sn.ui;

import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.login.LoginActivity;
import com.up.sn.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppCase {
    @Test
    public void loginShowsWithoutAToken() throws Exception {
        assertTrue(Ui.next(startMain()) instanceof LoginActivity);
    }

    @Test
    public void tabsShowForAStoredToken() throws Exception {
        loginAs(1);
        MainActivity main = startMain();
        assertTrue(Ui.texts(main.getWindow().getDecorView()).contains("推荐职位"));
    }

    @Test
    public void refusedTokenLeadsToLogin() throws Exception {
        // The token is stored before start so that MainActivity sends this refused value on
        // launch.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "TOKEN", "stale");
        MainActivity main = startMain();
        Ui.waitFor(main::isFinishing);
        assertTrue(Ui.next(main) instanceof LoginActivity);
        Ui.toast("登录已失效，请重新登录");
        // After the refusal, the stored token reads back as an empty string.
        assertEquals("", SharedPreferenceUtil.get(main, "TOKEN"));
    }
}
