/*
 * Opens each list on the My tab for user 1, waits for a known row, taps the first row and checks
 * which screen it would start and with which id. The promotion screen's goal figures are checked
 * separately.
 */
package com.up.sn.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.DetailsZXActivity;
import com.up.sn.ui.job.JobDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyListsTest extends MyCase {
    /**
     * Only the started intent is inspected, not the next screen, so just the target class and the
     * int extra "id" are verified. A missing extra reads as 0 and fails the check.
     */
    private void rowOpens(int entry, String shown, Class<?> screen, int id) throws Exception {
        Activity list = openFromMy(1, entry);
        RecyclerView rv = list.findViewById(R.id.rv);
        Ui.waitFor(() -> Ui.texts(rv).contains(shown));
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
    }

    @Test
    public void aCollectedPostOpensIt() throws Exception {
        rowOpens(R.id.btn_my_collection, "春季求职避坑指南：这五种招聘要当心", DetailsZXActivity.class, 1);
    }

    @Test
    public void aSignUpOpensItsJob() throws Exception {
        rowOpens(R.id.btn_my_sign_up, "鸿富精密工业(深圳)有限公司", JobDetailsActivity.class, 2);
    }

    @Test
    public void myPostOpensIt() throws Exception {
        rowOpens(R.id.btn_release, "推荐京东物流小时工", DetailsZXActivity.class, 7);
    }

    @Test
    public void promotionShowsGoalProgressAndTheHired() throws Exception {
        MyPromoteActivity p = (MyPromoteActivity) openFromMy(1, R.id.btn_my_promote);
        Ui.waitFor(() -> s(p.tv3).equals("已入职3人"));
        // A goal of 10 with 3 hired leaves 7 to go and gives 3 / 10 = 30%. The bar's progress
        // value is 3.
        assertEquals("10人 还差7人完成推广任务 30% 3", s(p.tvCount) + " " + s(p.tv2) + " " + s(p.progressNum) + " " + p.progress.getProgress());
        assertEquals(3, p.list.getAdapter().getItemCount());
    }
}
