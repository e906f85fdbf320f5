/*
 * Checks the team lists opened from the My tab for user 1. Before each test, eleven new users are
 * added under parent 2. The tests cover opening a member's own subordinate list, the paged
 * subordinate list, and recovery after a failed page load.
 */
package com.up.sn.ui.my;

import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class MyTeamTest extends MyCase {
    @Before
    public void linaInvitedElevenMore() {
        // Every added user shares one name, mobile and join time, so only the row counts below
        // tell them apart.
        for (int k = 0; k < 11; k++) {
            store.insert("users", json("{username:'新人',mobile:'13900000000',parent_id:2,jointime:" + System.currentTimeMillis() / 1000 + "}"));
        }
    }

    @Test
    public void aTeamMemberOpensTheirSubordinatesPageByPage() throws Exception {
        MyTeamActivity team = (MyTeamActivity) openFromMy(1, R.id.btn_my_team);
        // Position 2 may lie off screen, so each poll scrolls to it until its holder is bound and
        // can be clicked.
        Ui.waitFor(() -> {
            team.rv.scrollToPosition(2);
            return team.rv.findViewHolderForAdapterPosition(2) != null;
        });
        assertEquals("李娜", team.teamAdapter.getItem(2).getUsername());
        team.rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        MyTeamActivity theirs = (MyTeamActivity) Ui.next(team);
        scrollUntil(theirs.rv, 12);
        assertEquals("TA的下级", s(theirs.title_name));
    }

    @Test
    public void mySubordinatesLoadPageByPage() throws Exception {
        MyTeamActivity team = (MyTeamActivity) openFromMy(1, R.id.btn_my_subordinate);
        // Paging stops at 14 rows, and the first row's parent is shown by name.
        scrollUntil(team.rv, 14);
        assertEquals("李娜", team.teamAdapter.getItem(0).getParent_name());
    }

    @Test
    public void aPageThatFailsToLoadIsShownAndLoadsWhenTapped() throws Exception {
        MyTeamActivity team = (MyTeamActivity) openFromMy(1, R.id.btn_my_subordinate);
        // Ten rows make up the first page. The next page is made to fail once and is then retried
        // until 14 rows are loaded, which leaves the network-error toast as the latest.
        Ui.waitFor(() -> team.teamAdapter.getData().size() == 10);
        Ui.failThenRetryMore(team.rv, 14);
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
