/*
 * Dates eleven extra incomes one day back and moves income 7 to now. It then opens yesterday's
 * estimate list and scrolls until twelve rows have loaded, and checks for another user's score 60
 * entry.
 */
package com.up.sn.ui.my;

import com.up.sn.R;

import org.junit.Test;

import static org.junit.Assert.*;

public class EstimateTest extends MyCase {
    @Test
    public void yesterdaysEarningsLoadPageByPage() throws Exception {
        // Timestamps are in seconds, like the stored createtime, so now - 86400 falls one day
        // earlier.
        long now = System.currentTimeMillis() / 1000;
        store.find("incomes", 7).addProperty("createtime", now);
        for (int k = 0; k < 11; k++) {
            store.insert("incomes", json("{user_id:1,from_user_id:7,level:1,company_name:'京东',score:10,status:0,createtime:" + (now - 86400) + "}"));
        }
        EstimateActivity estimate = (EstimateActivity) openFromMy(1, R.id.today_layout);
        scrollUntil(estimate.rv, 12);
        assertEquals("昨日预估明细", s(estimate.titleName));
        assertTrue(estimate.estimateAdapter.getData().stream().anyMatch(e -> e.getUsername().equals("陈静") && e.getScore().equals("60")));
    }
}
