/*
 * Works with user 1's follow list from the Messages menu. It toggles the single followed user off
 * and on, checking the button text, toast and store each time, and searches users by keyword.
 */
package com.up.sn.ui.news;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FollowListTest extends MessagesCase {
    private FollowListActivity follows;
    private RecyclerView rv;

    private void open() throws Exception {
        follows = (FollowListActivity) menu(1, R.id.btn_pop2);
        rv = follows.findViewById(R.id.rv);
    }

    /**
     * After the toast, the extra settle lets the row redraw before its texts are read.
     */
    private void waitToast(String text) throws Exception {
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        Ui.settle(100);
    }

    @Test
    public void followedUserUnfollowedAndFollowedAgain() throws Exception {
        open();
        Ui.waitFor(() -> Ui.texts(rv).equals(Arrays.asList("李娜", "已关注")));

        rv.getChildAt(0).findViewById(R.id.type).performClick();
        waitToast("已取消关注");
        assertEquals(Arrays.asList("李娜", "+ 关注"), Ui.texts(rv));
        // Unfollowing deletes follow row 1 from the store.
        assertNull(store.find("follows", 1));

        rv.getChildAt(0).findViewById(R.id.type).performClick();
        waitToast("关注成功");
        assertEquals(Arrays.asList("李娜", "已关注"), Ui.texts(rv));
        // Following again adds a new row, id 4, pointing at user 2, rather than restoring row 1.
        assertEquals(2, store.find("follows", 4).get("follow_user_id").getAsInt());
    }

    @Test
    public void keywordFindsUsers() throws Exception {
        open();
        // The first load must have finished before the search, so its reply cannot replace the
        // results.
        Ui.waitFor(() -> rv.getChildCount() == 1);
        ((EditText) follows.findViewById(R.id.et_search)).setText("王");
        follows.findViewById(R.id.btn_search).performClick();

        Ui.waitFor(() -> Ui.texts(rv).equals(Arrays.asList("王强", "+ 关注")));
    }
}
