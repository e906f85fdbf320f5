/*
 * Base for home screen tests: start logs in, starts MainActivity and takes the HomeFragment from
 * its container, and the helpers then work on that fragment's lists and pagers. ids turns a
 * HomeListAdapter's data into job ids in shown order for comparison with expected lists. copies
 * clones jobs in the store to force paging, and opens checks the next started activity's class and
 * one extra. tapRow, tapSlide and tag click a list row, a banner slide or a tag found by its text.
 */
package com.up.sn.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.up.sn.AppCase;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.adapter.HomeListAdapter;
import com.up.sn.data.PositionList;
import com.up.sn.ui.MainActivity;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tests that start the app logged in, on Home. */
public abstract class HomeCase extends AppCase {
    protected MainActivity main;
    /**
     * Set by start; null before it is called.
     */
    HomeFragment f;

    protected void start(int user) throws Exception {
        loginAs(user);
        main = startMain();
        f = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected Activity openJob(int row) throws Exception {
        // The recommend list holds four jobs once loaded, and tapping before that could hit the
        // wrong row.
        Ui.waitFor(() -> f.recommendFragment.homeListAdapter.getData().size() == 4);
        tapRow(f.recommendFragment.rv, row);
        return Ui.next(main);
    }

    protected static List<Integer> ids(HomeListAdapter a) {
        List<Integer> out = new ArrayList<>();
        for (PositionList.Data d : a.getData()) {
            out.add(d.getId());
        }
        return out;
    }

    /** Adds copies of the job, each with an id of its own. */
    protected void copies(int job, int times) {
        for (int i = 0; i < times; i++) {
            // A deep copy shares no JSON objects with the stored record; an unknown job id makes
            // find return null, and this call then fails.
            store.insert("positions", store.find("positions", job).deepCopy());
        }
    }

    protected static void opens(Activity from, Class<?> type, String key, Object value) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Class names are compared because the intent's component holds a name, not a class.
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getExtras().get(key));
    }

    protected static void tapRow(RecyclerView rv, int row) throws Exception {
        // Waiting until no adapter updates are pending means the clicked child belongs to the
        // current data.
        Ui.waitFor(() -> rv.getChildCount() > row && !rv.hasPendingAdapterUpdates());
        rv.getChildAt(row).performClick();
    }

    protected static void tapSlide(ViewPager vp, int slides, int slide) throws Exception {
        Ui.waitFor(() -> vp.getChildCount() == 3);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            // The layout params' private position field is taken modulo slides so that pager
            // positions past the slide count still map to a slide; for example, position 4 with 3
            // slides is slide 1. If no page matches, nothing is clicked.
            if ((int) ReflectionHelpers.getField(page.getLayoutParams(), "position") % slides == slide) {
                page.performClick();
                return;
            }
        }
    }

    protected static void tag(ViewGroup tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every child with matching text is clicked, not just the first; if none matches,
            // nothing happens.
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(text)) {
                tags.getChildAt(i).performClick();
            }
        }
    }
}
