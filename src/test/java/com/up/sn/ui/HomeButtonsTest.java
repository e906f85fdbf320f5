/*
 * Taps the home screen's shortcut buttons and checks the screens they open. The cases cover job
 * search with keyword narrowing, abroad jobs with slide, category and popup filters, a search
 * screen whose first requests fail, paging with a failed page retried, per-activity status bar
 * state, and the company contact form. The instance tap starts the app as user 1 first. The static
 * tap works on an already started MainActivity, for tests that need setup before or between
 * screens.
 */
package com.up.sn.ui;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.fragment.HomeCase;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.ui.job.JobDetailsActivity;
import com.up.sn.util.ConstantUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class HomeButtonsTest extends HomeCase {
    Activity tap(int button) throws Exception {
        start(1);
        return tap(main, button);
    }

    static Activity tap(MainActivity main, int button) throws Exception {
        main.findViewById(button).performClick();
        // Returns the activity the click started, which callers cast to the screen they expect.
        return Ui.next(main);
    }

    @Test
    public void searchNarrowsAndOpensTheJob() throws Exception {
        SearchActivity s = (SearchActivity) tap(R.id.btn1);
        assertEquals("高返费职位", s.titleName.getText().toString());
        // Jobs 1 and 2 are the unfiltered list; the keyword then leaves only job 2.
        Ui.waitFor(() -> ids(s.homeListAdapter).equals(Arrays.asList(1, 2)));
        s.search.setText("鸿富");
        Ui.waitFor(() -> ids(s.homeListAdapter).equals(Arrays.asList(2)));
        tapRow(s.rv, 0);
        opens(s, JobDetailsActivity.class, "id", 2);
    }

    @Test
    public void abroadJobsFilterAndOpen() throws Exception {
        AbroadJobActivity a = (AbroadJobActivity) tap(R.id.btn5);
        Ui.waitFor(() -> ids(a.homeListAdapter).equals(Arrays.asList(7, 8)));
        // Of two slides, slide 1 is the one expected to open abroad job 8.
        tapSlide(a.titleVp, 2, 1);
        opens(a, JobAbroadDetailsActivity.class, "id", 8);
        // The horizontal category bar needs at least three children before its third one is
        // tapped.
        Ui.waitFor(() -> a.rvh.getChildCount() > 2);
        a.rvh.getChildAt(2).findViewById(R.id.tv).performClick();
        Ui.waitFor(() -> ids(a.homeListAdapter).equals(Arrays.asList(7)));
        a.btn1.performClick();
        Ui.waitFor(() -> a.pop.getVisibility() == View.VISIBLE);
        // The first popup button clears the filter, bringing back both jobs.
        a.btnPop1.performClick();
        Ui.waitFor(() -> ids(a.homeListAdapter).equals(Arrays.asList(7, 8)));
        a.btn1.performClick();
        Ui.waitFor(() -> a.pop.getVisibility() == View.VISIBLE);
        // The position tag is chosen before the second popup button applies the panel, which
        // narrows the list to job 8.
        tag(a.position, "厨师");
        a.btnPop2.performClick();
        Ui.waitFor(() -> ids(a.homeListAdapter).equals(Arrays.asList(8)));
        tapRow(a.rvv, 0);
        opens(a, JobAbroadDetailsActivity.class, "id", 8);
        // The row showed job 7's three labels before.
        assertEquals(Arrays.asList(" 包吃住 ", " 英语要求低 "), Ui.texts(a.rvv.getChildAt(0).findViewById(R.id.tab)));
    }

    @Test
    public void searchResetsWhenItsConfigFailed() throws Exception {
        start(1);
        String server = ConstantUtil.BASE_URL;
        // Nothing listens on port 1 of the loopback address, so the requests the search screen
        // makes on opening fail.
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        SearchActivity s = (SearchActivity) tap(main, R.id.btn1);
        Ui.settle(500);
        // The address is restored before the filter buttons are used, so the reset's reload goes
        // to the previous address.
        ConstantUtil.BASE_URL = server;
        Ui.tap(s.btn1);
        Ui.tap(s.btnPop1);
        Ui.waitFor(() -> ids(s.homeListAdapter).equals(Arrays.asList(1, 2)));
    }

    @Test
    public void pagesThatFailToLoadCanBeRetried() throws Exception {
        // Nine copies each of jobs 1 and 7 take search from 2 to 11 jobs and abroad from 2 to 11,
        // past one ten-row page, and 11 is the total passed to the retry checks.
        copies(1, 9);
        copies(7, 9);
        start(1);
        SearchActivity s = (SearchActivity) tap(main, R.id.btn1);
        Ui.waitFor(() -> s.homeListAdapter.getData().size() == 10);
        Ui.failThenRetryMore(s.rv, 11);
        AbroadJobActivity a = (AbroadJobActivity) tap(main, R.id.btn5);
        Ui.waitFor(() -> a.homeListAdapter.getData().size() == 10);
        Ui.failThenRetryMore(a.rvv, 11);
    }

    @Test
    public void aSecondMainScreenLeavesTheFirstItsOwnBar() throws Exception {
        start(1);
        // Two MainActivity instances exist at once; collapsing only the first one's bar must set
        // the light status bar flag on the first window alone.
        MainActivity second = startMain();
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        Ui.waitFor(() -> (main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(0, second.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void companyFormIsSentAndRecorded() throws Exception {
        EnterpriseInputActivity e = (EnterpriseInputActivity) tap(R.id.btn4);
        e.etName.setText("苏州恒达机械有限公司");
        e.etPhone.setText("13912345678");
        e.btnOk.performClick();
        // Waiting for the screen to finish means the submit round trip is over before the toast
        // and the store are checked.
        Ui.waitFor(e::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", store.find("company_forms", 1).get("phone").getAsString());
    }
}
