/*
 * Checks the home screen's job lists and controls after start(1). The cases cover banner slides
 * opening their detail screens, the order of the recommend, newest and more tabs, refresh and
 * paging of newest, the region wheel picker, keyword search, and the filter panel's apply and
 * reset. They also cover retrying a failed page and a removed fragment stopping its banner thread.
 * lists compares the newest tab's ids with the given order and is how most filters are checked.
 */
package com.up.sn.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.itheima.wheelpicker.WheelPicker;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.adapter.HomeListAdapter;
import com.up.sn.ui.DetailsZXActivity;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.ui.job.JobDetailsActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends HomeCase {
    void lists(Integer... newest) throws Exception {
        // The varargs become a list, so the wait compares ids element by element in order.
        Ui.waitFor(() -> ids(f.newestFragment.homeListAdapter).equals(Arrays.asList(newest)));
    }

    @Test
    public void bannerSlidesOpenTheirPages() throws Exception {
        start(1);
        // Of three slides, 0 opens job 1, 1 opens post 1 and 2 opens abroad job 7.
        tapSlide(f.titleVp, 3, 0);
        opens(main, JobDetailsActivity.class, "id", 1);
        tapSlide(f.titleVp, 3, 1);
        opens(main, DetailsZXActivity.class, "id", 1);
        tapSlide(f.titleVp, 3, 2);
        opens(main, JobAbroadDetailsActivity.class, "id", 7);
    }

    @Test
    public void tabsListTheirJobsInOrder() throws Exception {
        start(1);
        Ui.waitFor(() -> ids(f.recommendFragment.homeListAdapter).equals(Arrays.asList(1, 7, 2, 4)));
        lists(6, 5, 4, 8, 3, 7, 2, 1);
        f.vp.setCurrentItem(2);
        Ui.waitFor(() -> ids(f.moreFragment.homeListAdapter).equals(Arrays.asList(7, 8, 2, 1, 6, 5, 3, 4)));
    }

    void copy() {
        JsonObject p = store.find("positions", 5).deepCopy();
        p.remove("createtime");
        store.insert("positions", p);
    }

    @Test
    public void newestRefreshesPagesAndEnds() throws Exception {
        // Eight jobs plus three copies make eleven, more than one ten-row page.
        copy();
        copy();
        copy();
        start(1);
        HomeListAdapter a = f.newestFragment.homeListAdapter;
        Ui.waitFor(() -> a.getData().size() == 10);
        // This fourth copy, id 12, is added after the first load, so only the refresh can put it
        // at the top.
        copy();
        f.newestFragment.normalView.autoRefresh();
        Ui.waitFor(() -> a.getItem(0).getId() == 12);
        RecyclerView rv = f.newestFragment.rv;
        // Scrolling to the last of the ten rows loads the second page, bringing the list to all 12
        // jobs.
        rv.scrollToPosition(a.getItemCount() - 1);
        Ui.waitFor(() -> a.getData().size() == 12);
        rv.scrollToPosition(a.getItemCount() - 1);
        // A further scroll to the end finds no more rows and shows the end-of-data text.
        Ui.waitFor(() -> Ui.texts(rv).contains("没有更多数据了"));
    }

    WheelPicker wheel(int id) {
        return f.popWindow.getContentView().findViewById(id);
    }

    void pick(int id, String item) {
        wheel(id).setSelectedItemPosition(wheel(id).getData().indexOf(item));
    }

    @Test
    public void regionPickerNarrowsToTheDistrict() throws Exception {
        start(1);
        f.btnAddress.performClick();
        // The province count is kept so that the reopened picker can be checked for a full,
        // unnarrowed first wheel.
        int provinces = wheel(R.id.wp1).getData().size();
        pick(R.id.wp1, "江苏省");
        pick(R.id.wp2, "苏州市");
        pick(R.id.wp3, "吴中区");
        f.popWindow.getContentView().findViewById(R.id.btn_yes).performClick();
        // Only job 1 matches the chosen district.
        lists(1);
        assertEquals("苏州市", f.tvAddress.getText().toString());
        f.btnAddress.performClick();
        assertEquals(provinces, wheel(R.id.wp1).getData().size());
        // After reopening, changing the city wheel refills the district wheel from that city.
        pick(R.id.wp2, "深圳市");
        assertTrue(wheel(R.id.wp3).getData().contains("南山区"));
    }

    @Test
    public void keywordSearchNarrowsTheLists() throws Exception {
        start(1);
        f.search.setText("顺丰");
        f.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        lists(3);
    }

    @Test
    public void filterPanelAppliesAndResets() throws Exception {
        start(1);
        f.btn6.performClick();
        ScreenFragment s = f.screenFragment;
        // Tags are clicked only once the education group has children, so the panel's tags are in
        // place first.
        Ui.waitFor(() -> s.education.getChildCount() > 0);
        tag(s.settlement, "按天结算");
        tag(s.salary, "6000~8000");
        tag(s.position, "骑手");
        tag(s.education, "高中");
        // The second popup button applies the chosen tags; the first one, used below, resets them.
        f.btnPop2.performClick();
        lists(5);
        f.btn6.performClick();
        Ui.waitFor(() -> f.screen.getVisibility() == View.VISIBLE);
        f.btnPop1.performClick();
        lists(6, 5, 4, 8, 3, 7, 2, 1);
        Ui.tap(f.btn6);
        tag(s.settlement, "按天结算");
        // Two settlement tags chosen together widen the match to jobs 5 and 4.
        tag(s.settlement, "按小时结算");
        Ui.tap(f.btnPop2);
        lists(5, 4);
    }

    @Test
    public void pagesThatFailToLoadCanBeRetried() throws Exception {
        // Seven copies of job 1 take recommend from 4 to 11 jobs and more from 8 to 15, the totals
        // expected once the failed page is retried.
        copies(1, 7);
        start(1);
        Ui.waitFor(() -> f.recommendFragment.homeListAdapter.getData().size() == 10);
        Ui.failThenRetryMore(f.recommendFragment.rv, 11);
        f.vp.setCurrentItem(2);
        Ui.waitFor(() -> f.moreFragment.homeListAdapter.getData().size() == 10);
        Ui.failThenRetryMore(f.moreFragment.rv, 15);
    }

    @Test
    public void homeRemovedTakesItsPagesAndBannerAlong() throws Exception {
        // Threads already tied to HomeFragment before start are recorded, so only the one started
        // by this test is counted as the banner.
        Set<Thread> before = Ui.threadsIn(HomeFragment.class);
        start(1);
        Set<Thread> banner = Ui.threadsIn(HomeFragment.class);
        banner.removeAll(before);
        assertEquals(1, banner.size());
        // commitNow removes the fragment synchronously, so the check on its child fragment right
        // after sees the removal.
        main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(f.recommendFragment.isAdded());
        Thread thread = banner.iterator().next();
        // Allows the banner thread up to eight seconds to end before it is checked.
        thread.join(8000);
        assertFalse(thread.isAlive());
    }
}
