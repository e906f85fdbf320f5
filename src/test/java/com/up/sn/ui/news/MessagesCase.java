/*
 * openMessages stores the main activity and the news fragment's root view in fields, and menu
 * relies on both, so every Messages test goes through openMessages first.
 */
package com.up.sn.ui.news;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.up.sn.AppCase;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;
import com.up.sn.ui.fragment.NewsFragment;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app logged in and opens its 消息 tab. */
public abstract class MessagesCase extends AppCase {
    protected MainActivity main;
    protected View news;

    protected RecyclerView openMessages(int userId) throws Exception {
        loginAs(userId);
        main = startMain();
        main.findViewById(R.id.tab_news).performClick();
        Ui.settle(100);
        // Finds the fragment by type. If none matches, news keeps its earlier value, which is null
        // on first use, and the lookup below throws.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                news = ((NewsFragment) f).getView();
            }
        }
        return news.findViewById(R.id.rv);
    }

    /** Opens the 消息 tab's menu and taps the item. */
    protected Activity menu(int userId, int item) throws Exception {
        openMessages(userId);
        news.findViewById(R.id.btn_pop).performClick();
        // The menu is a PopupWindow, read back as the application's latest one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        return Ui.next(main);
    }
}
