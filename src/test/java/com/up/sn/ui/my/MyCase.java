/*
 * Base for the My-tab tests. It logs in a seeded user, starts the main screen, switches to the My
 * tab and opens one of its entries, keeping the main activity in main for later navigation. The
 * static helpers poll a paging list, wait for a toast, read the latest popup and text, and parse
 * JSON rows.
 */
package com.up.sn.ui.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.up.sn.AppCase;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public abstract class MyCase extends AppCase {
    protected MainActivity main;

    protected MainActivity openMy(int user) throws Exception {
        loginAs(user);
        main = startMain();
        main.findViewById(R.id.tab_my).performClick();
        Ui.settle(0);
        return main;
    }

    /**
     * Returns whichever activity the entry starts, and callers cast it to the screen they expect.
     */
    protected Activity openFromMy(int user, int entry) throws Exception {
        openMy(user).findViewById(entry).performClick();
        return Ui.next(main);
    }

    /**
     * Each poll scrolls to the last item so the adapter's load-more fires. It stops once the data
     * list holds exactly count rows; the footer item is not in getData, so it is never counted.
     */
    protected static void scrollUntil(RecyclerView rv, int count) throws Exception {
        Ui.waitFor(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == count;
        });
    }

    protected static void toast(String text) throws Exception {
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Gives null while no popup has been shown yet.
     */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static String s(TextView view) {
        return view.getText().toString();
    }

    protected static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
