/*
 * Base for tests that run logged in as user 1 and reach screens through the main tabs. tab logs in
 * and starts MainActivity on first use, then reuses it within the test. feed builds on tab to
 * select one page of the consultation tab's three-page pager, and open builds on feed to open a
 * post's detail screen. The static helpers read a BaseQuickAdapter's data size, fetch a row view
 * after scrolling to it, read TextView text, wait for a toast and return the latest popup window.
 */
package com.up.sn.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.up.sn.AppCase;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.fragment.ConsultationFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The app started logged in as 张伟, driven through its tabs and lists. */
public abstract class FeedCase extends AppCase {
    /**
     * Null until the first tab call; later calls reuse it instead of logging in again.
     */
    protected MainActivity main;

    protected View tab(int id, Class<? extends Fragment> type) throws Exception {
        if (main == null) {
            loginAs(1);
            main = startMain();
        }
        main.findViewById(id).performClick();
        // Gives the fragment switch time to happen before the fragment manager is searched.
        Ui.settle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Reached only when no attached fragment is of the requested type; the failure message
        // names that type.
        throw new AssertionError(type);
    }

    protected RecyclerView feed(int page) throws Exception {
        View feed = tab(R.id.tab_consultation, ConsultationFragment.class);
        ViewGroup vp = feed.findViewById(R.id.vp);
        // All three pages must exist before a tab is tapped, because the page's view is then
        // picked out of the pager by index.
        Ui.waitFor(() -> vp.getChildCount() == 3);
        ((ViewGroup) feed.findViewById(R.id.tab_layout)).getChildAt(page).performClick();
        Ui.settle(300);
        RecyclerView rv = vp.getChildAt(page).findViewById(R.id.rv);
        // Needs both adapter data and laid-out children, so row lookups on the returned list never
        // race the first load.
        Ui.waitFor(() -> rows(rv) > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /**
     * The JSON is parsed again on each pass so each insert gets a separate object; a times of 0
     * inserts nothing.
     */
    protected void insert(String table, int times, String json) {
        for (int k = 0; k < times; k++) {
            store.insert(table, new JsonParser().parse(json).getAsJsonObject());
        }
    }

    protected static int rows(RecyclerView rv) {
        // Counts the adapter's data, not the laid-out children, so rows beyond the screen are
        // included.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    protected static View row(RecyclerView rv, int position, int id) throws Exception {
        // Scrolling first is needed because a view holder exists only for a row that has been laid
        // out.
        rv.scrollToPosition(position);
        Ui.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row view; for example, row(rv, 1, 0) is the second row
        // itself.
        return id == 0 ? item : item.findViewById(id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a matching toast followed by another one never
        // satisfies the wait.
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected DetailsZXActivity open(int page, int position) throws Exception {
        row(feed(page), position, 0).performClick();
        DetailsZXActivity d = (DetailsZXActivity) Ui.next(main);
        // Both replies handled: the post's header, and its comments (none pads the header).
        Ui.waitFor(() -> Ui.texts(d.rv).size() > 3
                && (rows(d.rv) > 0 || d.inflate.findViewById(R.id.bo).getPaddingBottom() == 500));
        return d;
    }
}
