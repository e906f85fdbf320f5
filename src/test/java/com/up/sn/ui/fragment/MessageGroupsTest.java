/*
 * Checks the message-group list under the news tab, opened through openMessages for a given user.
 * It also checks the unread badge on the tab. The name and dot helpers read the row at a given
 * child index, so the assertions rely on rows being laid out in the asserted order.
 */
package com.up.sn.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.news.MessagesCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MessageGroupsTest extends MessagesCase {
    private static String name(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString();
    }

    private static int dot(RecyclerView rv, int i) {
        return rv.getChildAt(i).findViewById(R.id.ivs).getVisibility();
    }

    @Test
    public void groupsShowUnreadDotsAndTheTabTheCount() throws Exception {
        RecyclerView rv = openMessages(2);
        TextView count = main.findViewById(R.id.news_count);
        // Rows and badge are waited on together, so neither assertion runs before its view has
        // been updated.
        Ui.waitFor(() -> rv.getChildCount() == 3 && count.getVisibility() == View.VISIBLE);

        // The badge count of 2 matches the two rows whose dot is visible. The third row's dot is
        // invisible.
        assertEquals("2", count.getText().toString());
        assertEquals("张伟赞了你的动态", name(rv, 0));
        assertEquals("张伟评论了你的动态", name(rv, 1));
        assertEquals("欢迎加入U聘", name(rv, 2));
        assertEquals(View.VISIBLE, dot(rv, 0));
        assertEquals(View.VISIBLE, dot(rv, 1));
        assertEquals(View.INVISIBLE, dot(rv, 2));
    }

    @Test
    public void noMessagesToasts() throws Exception {
        // User 3 has no groups, so the list load ends in the empty-list toast instead of rows.
        openMessages(3);
        Ui.waitFor(() -> "暂无群聊".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingWhileTheListLoadsDropsItsReply() throws Exception {
        openMessages(3);
        Ui.waitFor(() -> "暂无群聊".equals(ShadowToast.getTextOfLatestToast()));
        // The reset clears the toast from the first load, so the later assertNull only sees toasts
        // raised after the removal.
        ShadowToast.reset();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                ((NewsFragment) f).notifyData();
                main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        Ui.settle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheGroupEntry() throws Exception {
        RecyclerView rv = openMessages(2);
        Ui.waitFor(() -> rv.getChildCount() == 3);

        // The right view of the first row is its delete control.
        rv.getChildAt(0).findViewById(R.id.right).performClick();
        Ui.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        Ui.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("张伟评论了你的动态", name(rv, 0));
        // Store message 7 is gone, so the first row was backed by that record.
        assertNull(store.find("messages", 7));
    }
}
