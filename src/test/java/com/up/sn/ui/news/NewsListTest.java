/*
 * Opens user 1's system-notice group from the Messages tab. It checks the titles and the unread
 * marker, then opens a notice to mark it read and long-presses another to delete it, checking the
 * store after each.
 */
package com.up.sn.ui.news;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.my.ExplainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NewsListTest extends MessagesCase {
    private NewsListActivity list;
    private RecyclerView rv;

    /** 张伟's 系统通知: 会员权益升级通知 (unread), then 欢迎加入U聘. */
    private void openNotices() throws Exception {
        RecyclerView groups = openMessages(1);
        // The third of user 1's three message groups holds the system notices.
        Ui.waitFor(() -> groups.getChildCount() == 3);
        groups.getChildAt(2).findViewById(R.id.content).performClick();
        list = (NewsListActivity) Ui.next(main);
        rv = list.findViewById(R.id.rv);
        // Both notices must be bound, because rows 0 and 1 are read by index.
        Ui.waitFor(() -> rv.getChildCount() == 2);
    }

    private String title(int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.title_name)).getText().toString();
    }

    @Test
    public void openingOneShowsItAndMarksItRead() throws Exception {
        openNotices();
        assertEquals("系统通知", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        assertEquals("会员权益升级通知", title(0));
        assertEquals("欢迎加入U聘", title(1));
        // The ivs marker shows on the unread first notice.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.ivs).getVisibility());

        rv.getChildAt(0).performClick();
        ExplainActivity explain = (ExplainActivity) Ui.next(list);
        TextView text = explain.findViewById(R.id.data);
        Ui.waitFor(() -> text.getText().length() > 0);

        assertEquals("会员权益升级通知", ((TextView) explain.findViewById(R.id.title_name)).getText().toString());
        assertEquals("即日起黄金会员的团队奖励比例由15%提高到20%，感谢您的支持。", text.getText().toString());
        // Opening the notice marks message 2 read in the store. After a settle, the row's marker
        // becomes INVISIBLE rather than GONE.
        assertEquals(1, store.find("messages", 2).get("is_read").getAsInt());
        Ui.settle(100);
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.ivs).getVisibility());
    }

    @Test
    public void longPressDeletesOne() throws Exception {
        openNotices();
        // Row 1 is message 1. The long press asks for confirmation in an AlertDialog, and its
        // positive button deletes the message.
        rv.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Ui.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rv.getChildCount() == 1);
        assertEquals("会员权益升级通知", title(0));
        assertNull(store.find("messages", 1));
    }
}
