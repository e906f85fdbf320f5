package com.up.sn;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.up.sn.ui.MainActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import server.StandInServer;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server stand-in runs on a free loopback port that the app's server
 * setting points at, with its seed freshly loaded and the app logged out before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppCase.DeviceGeocoder.class, AppCase.DeviceClock.class})
public abstract class AppCase {
    /**
     * SystemClock.sleep takes real time, as on a phone, instead of moving Robolectric's clock on at
     * once (HomeFragment's banner thread would otherwise flood the main looper).
     */
    @Implements(android.os.SystemClock.class)
    public static class DeviceClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The phone's geocoder: every place here is in 苏州市. */
    @Implements(android.location.Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("苏州市");
            return Collections.singletonList(address);
        }
    }

    private static StandInServer server;
    protected Store store;
    /** Errors that the app's Rx chains threw or left unhandled; on a phone each one ends the app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @After
    public void noCrash() {
        RxJavaPlugins.reset();
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    @Before
    public void freshServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        ConstantUtil.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        store = StandInServer.store();
        store.reset();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // A tap in an earlier test may have left ButterKnife's shared debouncer shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ConstantUtil.TOKEN = "";
        ConstantUtil.USERID = "";
        ConstantUtil.SERVICEID = "";
        ConstantUtil.PROVINCE = "";
        ConstantUtil.CITY = "";
        ConstantUtil.DISTRICT = "";
        ConstantUtil.msg = 0;
        ConstantUtil.audio = 0;
        ConstantUtil.shock = 0;
    }

    /** Logs the seed user in as LoginActivity leaves it: the token stored and in ConstantUtil. */
    protected String loginAs(int userId) {
        String token = store.issueToken(userId);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.put(app, "TOKEN", token);
        ConstantUtil.TOKEN = token;
        return token;
    }

    /**
     * Starts the app as a phone does: location granted and known (苏州市), then MainActivity,
     * returned once its start-up calls have been answered.
     */
    protected MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.3);
        location.setLongitude(120.6);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        MainActivity main = Ui.start(MainActivity.class, new Intent(app, MainActivity.class));
        Ui.settle(1000);
        return main;
    }
}
