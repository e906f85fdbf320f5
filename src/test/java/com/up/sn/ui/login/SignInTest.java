/*
 * Tests third-party sign-in from the login screen. The sn.signin system property supplies the
 * account that the sign-in receives, and @After clears it so later tests are unaffected. The
 * WeChat test also checks the storage-permission request with code 123, and the store's
 * third_accounts row 1 records the platform.
 */
package com.up.sn.ui.login;

import android.Manifest;
import android.content.pm.PackageManager;

import com.up.sn.AppCase;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppCase {
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    LoginActivity login;

    @Before
    public void open() throws Exception {
        login = (LoginActivity) Ui.next(startMain());
    }

    @After
    public void signOut() {
        System.clearProperty("sn.signin");
    }

    String platform() {
        return store.find("third_accounts", 1).get("platform").getAsString();
    }

    @Test
    public void firstWeChatSignInAfterThePermissionOpensBasicData() throws Exception {
        // Sets the account details this WeChat sign-in receives.
        System.setProperty("sn.signin", "wx1,小王,,男");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        Ui.tap(login.btnWeixin);
        assertEquals(123, shadowOf(login).getLastRequestedPermission().requestCode);
        // Takes any activity started before the grant off the queue, so awaitNext sees only the
        // one started after it.
        shadowOf(login).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Feeds the grant back directly, as the system would after the user allows storage.
        login.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Ui.awaitNext(login) instanceof BasicDataActivity);
        assertEquals("wechat", platform());
    }

    @Test
    public void returningQqSignInOpensTabs() throws Exception {
        System.setProperty("sn.signin", "qq1,小李,,女");
        Ui.tap(login.btnQq);
        // The first QQ sign-in creates user 9. Marking first_edit 1 afterwards makes the second
        // sign-in a returning one that goes straight to the tabs.
        Ui.awaitNext(login);
        store.user(9).addProperty("first_edit", 1);
        Ui.tap(login.btnQq);
        assertTrue(Ui.awaitNext(login) instanceof MainActivity);
        assertEquals("qq", platform());
    }
}
