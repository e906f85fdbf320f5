package com.up.sn;

import android.content.Context;

import com.up.sn.util.ConstantUtil;
import com.up.sn.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.Store;

/**
 * Base of the job tests: the server stand-in runs on a free loopback port that the app's server
 * setting points at, with its seed freshly loaded and the app logged out before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    private static StandInServer server;
    protected Store store;

    @Before
    public void freshServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        ConstantUtil.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        store = StandInServer.store();
        store.reset();
        ConstantUtil.TOKEN = "";
        ConstantUtil.USERID = "";
        ConstantUtil.SERVICEID = "";
        ConstantUtil.PROVINCE = "";
        ConstantUtil.CITY = "";
        ConstantUtil.DISTRICT = "";
    }

    /** Logs the seed user in as LoginActivity leaves it: the token stored and in ConstantUtil. */
    protected String loginAs(int userId) {
        String token = store.issueToken(userId);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.put(app, "TOKEN", token);
        ConstantUtil.TOKEN = token;
        return token;
    }
}
