package com.up.sn.ui.fragment;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.login.LoginActivity;
import com.up.sn.ui.my.MyCase;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.SharedPreferenceUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Taps logout on the My tab as user 1 and checks that login opens, that both the in-memory and the
 * stored token are empty, and that a fresh MainActivity then leads to login.
 */
public class LogoutTest extends MyCase {
    @Test
    public void logoutReturnsToLoginAndDropsTheToken() throws Exception {
        assertTrue(openFromMy(1, R.id.btn_logout) instanceof LoginActivity);
        assertEquals("", ConstantUtil.TOKEN);
        assertEquals("", SharedPreferenceUtil.get(main, "TOKEN"));
        // A fresh start reads the cleared token and so goes to login again.
        assertTrue(Ui.next(startMain()) instanceof LoginActivity);
    }
}
