/*
 * Exercises the ranking tab: the banner, a two-page pager that each holds a RecyclerView, keyword
 * search and paging on failure. openRanking fills the shared ranking and lists fields, so it must
 * run before cell or any list read. Its argument sets how many rows the second page must show
 * before a test goes on.
 */
package com.up.sn.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonParser;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.FeedCase;

import org.junit.Test;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RankingTest extends FeedCase {
    private View ranking;
    /**
     * Indexes 0 and 1 match both the pager pages and the tab positions that cell clicks.
     */
    private RecyclerView[] lists = new RecyclerView[2];

    private void openRanking() throws Exception {
        // Three is the row count the seeded data gives the second page.
        openRanking(3);
    }

    private void openRanking(int ranked) throws Exception {
        ranking = tab(R.id.tab_ranking, RankingFragment.class);
        ViewGroup pages = ranking.findViewById(R.id.vp_list);
        // Both pages must exist before their lists are read, or getChildAt would return null.
        Ui.waitFor(() -> pages.getChildCount() == 2);
        for (int p = 0; p < 2; p++) {
            lists[p] = pages.getChildAt(p).findViewById(R.id.rv);
        }
        // The first page only needs some rows, while the second must hold exactly the expected
        // count.
        Ui.waitFor(() -> rows(lists[0]) > 0 && rows(lists[1]) == ranked);
    }

    /** Taps the tab and reads the row's column. */
    private String cell(int page, int position, int id) throws Exception {
        ((ViewGroup) ranking.findViewById(R.id.tab_layout)).getChildAt(page).performClick();
        return text(row(lists[page], position, 0), id);
    }

    @Test
    public void bannerAndBothTabsShow() throws Exception {
        openRanking();
        ViewGroup dots = ranking.findViewById(R.id.vp_item);
        // The banner area must hold two children before the cells are read.
        Ui.waitFor(() -> dots.getChildCount() == 2);
        assertEquals("张伟", cell(0, 0, R.id.name));
        assertEquals("940", cell(1, 0, R.id.profit));
        assertEquals("李娜", cell(1, 1, R.id.name));
    }

    @Test
    public void failedPageIsOfferedAgain() throws Exception {
        // Adds twelve users with one income each, stamped now. The second tab then has the three
        // seeded rows plus twelve, which is 15: the first page shows 10, and the retry must load
        // the rest to reach 15.
        for (int k = 0; k < 12; k++) {
            int id = store.insert("users", new JsonParser().parse("{username:u" + k + "}").getAsJsonObject()).get("id").getAsInt();
            insert("incomes", 1, "{user_id:" + id + ",level:1,score:10,status:1,createtime:" + System.currentTimeMillis() / 1000 + "}");
        }
        openRanking(10);
        ((ViewGroup) ranking.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        Ui.failThenRetryMore(lists[1], 15);
    }

    @Test
    public void bannerStopsWithItsView() throws Exception {
        // Taking a snapshot of RankingFragment threads before opening isolates the one the open
        // starts. The difference must be exactly one banner thread.
        Set<Thread> before = Ui.threadsIn(RankingFragment.class);
        openRanking();
        Set<Thread> banner = Ui.threadsIn(RankingFragment.class);
        banner.removeAll(before);
        assertEquals(1, banner.size());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingFragment) {
                main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        Thread thread = banner.iterator().next();
        // After the fragment is removed, the banner thread must end within eight seconds.
        thread.join(8000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void keywordNarrowsBothTabs() throws Exception {
        openRanking();
        EditText search = ranking.findViewById(R.id.search);
        search.setText("李娜");
        // The search is triggered by calling onEditorAction with the search action directly, as
        // the keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword must narrow both tabs to a single row each.
        Ui.waitFor(() -> rows(lists[0]) == 1 && rows(lists[1]) == 1);
        assertEquals("李娜", cell(0, 0, R.id.name));
        assertEquals("李娜", cell(1, 0, R.id.name));
    }
}
