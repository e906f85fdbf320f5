/*
 * Covers the my tab. It checks the profile summary, the two income figures and the three income
 * boxes, each of which starts EstimateActivity with its own type extra. A second test removes the
 * fragment before its summary reply arrives, to check that the late answer is dropped.
 */
package com.up.sn.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;
import com.up.sn.ui.my.EstimateActivity;
import com.up.sn.ui.my.MyCase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MyCase {
    @Test
    public void showsTheSummaryAndEachIncomeBoxOpensItsEstimate() throws Exception {
        // Sets income 7's createtime to the current time in Unix seconds, so the figures are
        // computed against the real clock.
        store.find("incomes", 7).addProperty("createtime", System.currentTimeMillis() / 1000);
        MainActivity main = openMy(1);
        Ui.waitFor(() -> s(main.findViewById(R.id.name)).equals("张伟"));
        assertTrue(Ui.texts(main.findViewById(R.id.container)).containsAll(Arrays.asList("黄金会员", "UP1001", "1280", "1.0.0")));
        assertEquals("50 60", s(main.findViewById(R.id.yesterday)) + " " + s(main.findViewById(R.id.today)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.point).getVisibility());
        // Each pair is a box view id and the type extra its click must carry: today 1, this month
        // 3, last month 4.
        int[][] boxes = {{R.id.today_layout, 1}, {R.id.this_month_layout, 3}, {R.id.last_month_layout, 4}};
        for (int[] box : boxes) {
            // Lets pending main-thread work finish before each click, so the click lands on a
            // settled screen.
            Ui.settle(0);
            main.findViewById(box[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // start caused by its own box.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(EstimateActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(box[1], next.getIntExtra("type", 0));
        }
    }

    @Test
    public void aSummaryAnsweredAfterTheScreenWentIsDropped() throws Exception {
        loginAs(1);
        MainActivity main = startMain();
        // The tab loads the summary; the screen goes before the main thread takes the reply.
        main.findViewById(R.id.tab_my).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        // There is no assertion. The test passes if the late summary reply raises nothing once the
        // fragment is gone.
        Ui.settle(1500);
    }
}
