package com.up.sn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.util.ConstantUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives screens as a user does: runs the main looper until replies from the server stand-in are
 * handled, follows started activities and reads what the screen shows.
 */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the latest toast shows the text. */
    public static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper for a while, so that pending replies are handled. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, or returns null if it asked for none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, intent);
    }

    /** Taps the view as a user does, apart from any earlier tap (ButterKnife drops quick ones), and runs what it posted. */
    public static void tap(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity asks for another, then starts that one. */
    public static Activity awaitNext(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Hands the finished activity's result to the one that started it for a result. */
    public static void result(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Answers the image picker the activity opened with a picked picture. */
    public static void pickImage(Activity activity) {
        Uri image = Uri.parse("content://gallery/images/1");
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * Scrolls the list to its end while the server is out of reach, then, with the server back,
     * taps the footer that says the load failed, and waits for all rows.
     */
    public static void failThenRetryMore(RecyclerView rv, int rows) throws Exception {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        String server = ConstantUtil.BASE_URL;
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        rv.scrollToPosition(a.getItemCount() - 1);
        waitFor(() -> texts(rv).contains("加载失败，请点我重试"));
        ConstantUtil.BASE_URL = server;
        rv.findViewHolderForAdapterPosition(a.getItemCount() - 1).itemView.performClick();
        waitFor(() -> a.getData().size() == rows);
    }

    /** The threads running code of the type's inner classes, such as a screen's banner thread. */
    public static Set<Thread> threadsIn(Class<?> type) {
        Set<Thread> out = new HashSet<>();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement e : t.getValue()) {
                if (e.getClassName().startsWith(type.getName() + "$")) {
                    out.add(t.getKey());
                }
            }
        }
        return out;
    }

    /** The texts of the shown TextViews below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
