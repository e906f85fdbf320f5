package com.up.sn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.up.sn.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import server.StandInServer;

/**
 * Starts the app in its host here, Robolectric: the server stand-in, then the manifest's launcher
 * activity and whatever screen it opens; prints the texts shown and saves target/screen.png.
 * Run it with `mvn -q test-compile exec:exec@start`; it is a launcher, not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppCase.DeviceClock.class)
public class Launch {
    public static void main(String[] args) {
        // The output directory comes from the first argument, or "target" without one. It is read
        // back when the PNG is saved.
        System.setProperty("sn.target", args.length > 0 ? args[0] : "target");
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 or 1 lets the calling build see a failure. System.exit also ends any threads
        // the app left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(URI.create(ConstantUtil.BASE_URL).getPort());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Ui.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
            Ui.settle(1500);
            // Stops at the first screen that starts no other, giving each screen 1.5 seconds. For
            // example, a launcher that opens one screen which opens none stops at that second
            // screen.
            for (Activity next; (next = Ui.next(activity)) != null; ) {
                activity = next;
                Ui.settle(1500);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            for (String text : Ui.texts(root)) {
                System.out.println(text);
            }
            // createBitmap rejects a zero width or height, so a root that was never laid out still
            // gives a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File(System.getProperty("sn.target", "target"), "screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
