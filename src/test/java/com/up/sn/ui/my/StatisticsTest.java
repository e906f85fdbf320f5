/*
 * Checks the two statistics screens reached from the My tab. On the number screen it checks the
 * counts per group button and, per period, the curve's point count and first label. On the revenue
 * screen it checks the figures, the month bar and the period tabs. Curve and bar internals are
 * read by reflection through the field names name, length, totalLength and path, so renaming those
 * fields breaks these tests.
 */
package com.up.sn.ui.my;

import android.view.View;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.util.ConstantUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;

public class StatisticsTest extends MyCase {
    @Test
    public void numbersAndTheirCurveFollowGroupAndPeriod() throws Exception {
        NumberStatisticsActivity n = (NumberStatisticsActivity) openFromMy(1, R.id.btn_number_statistics);
        Ui.waitFor(() -> s(n.number1).equals("6") && s(n.tvWhole).equals("6"));
        n.btnNumber2.performClick();
        // The second group button narrows the total from 6 to 3.
        assertEquals("3", s(n.tvWhole));
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        c.add(Calendar.MONTH, -1);
        // Point counts per period: 6 months for the whole range; one day per elapsed day this
        // month (15 on the 15th); each day of last month (28 after a February of 28 days); and 7
        // for this week, starting on Monday.
        Object[][] periods = {{n.btnWhole, 6, "月"}, {n.btnThisMonth, today, "日"},
                {n.btnLastMonth, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"}, {n.btnThisWeek, 7, "周一"}};
        for (Object[] period : periods) {
            // Lets pending work finish before each tap, so the curve read back belongs to the
            // tapped period.
            Ui.settle(0);
            ((View) period[0]).performClick();
            List<String> xs = ReflectionHelpers.getField(n.curveView, "name");
            assertEquals(period[1], xs.size());
            assertTrue(xs.get(0).endsWith((String) period[2]));
        }
    }

    @Test
    public void revenueFiguresAndBarsFollowThePeriods() throws Exception {
        // Income 7 is counted as settled and dated now.
        store.find("incomes", 7).addProperty("status", 1);
        store.find("incomes", 7).addProperty("createtime", System.currentTimeMillis() / 1000);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The first of this month minus 8 days always falls in the previous month; for example,
        // March 1 becomes February 21.
        c.add(Calendar.DAY_OF_MONTH, -8);
        store.find("incomes", 2).addProperty("createtime", c.getTimeInMillis() / 1000);
        store.find("incomes", 3).addProperty("createtime", c.getTimeInMillis() / 1000);
        RevenueStatisticsActivity r = (RevenueStatisticsActivity) openFromMy(1, R.id.btn_collection_statistics);
        Ui.waitFor(() -> s(r.number).equals("650"));
        assertEquals("550U币 50U币 150 100U币 140", s(r.tvIncomeTotal) + " " + s(r.tvIncomeMonth) + " "
                + s(r.predictTotal) + " " + s(r.tvIncomeTotal2) + " " + s(r.predictTotal2));
        // The month bar is drawn as 50 out of a total of 550.
        assertEquals(50, (int) ReflectionHelpers.getField(r.incomeMonth, "length"));
        assertEquals(550, (int) ReflectionHelpers.getField(r.incomeMonth, "totalLength"));
        View[] tabs = {r.btn2, r.btn3, r.btn4};
        // Expected figures for btn2, btn3 and btn4 in that order.
        String[] figures = {"50", "50", "300"};
        for (int k = 0; k < 3; k++) {
            Ui.settle(0);
            tabs[k].performClick();
            assertEquals(figures[k], s(r.number));
        }
        // A bar set to nothing after a figure loses its fill.
        assertNotNull(ReflectionHelpers.getField(r.incomeMonth, "path"));
        r.incomeMonth.setData(0, 550);
        assertNull(ReflectionHelpers.getField(r.incomeMonth, "path"));
    }

    @Test
    public void periodTabsWaitForTheFigures() throws Exception {
        // The screen opens while requests cannot reach a server, and the address is restored only
        // after 500 ms of settling. The figures never load, so tapping btn2 must leave btn1
        // selected.
        openMy(1);
        String server = ConstantUtil.BASE_URL;
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        main.findViewById(R.id.btn_collection_statistics).performClick();
        RevenueStatisticsActivity r = (RevenueStatisticsActivity) Ui.next(main);
        Ui.settle(500);
        ConstantUtil.BASE_URL = server;
        r.btn2.performClick();
        assertTrue(r.btn1.isSelected());
    }
}
