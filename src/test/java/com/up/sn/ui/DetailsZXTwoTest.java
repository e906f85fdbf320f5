/*
 * Drives the reply-thread screen that opens from a post's detail screen. openReplies opens feed
 * page 1, taps the second comment row's reply control and stores the resulting
 * DetailsZXTwoActivity in the shared field, which every test then reads. The tests check the
 * header comment and its two replies, a posted reply that becomes the third row and is stored
 * under parent 1, and a like on the header comment.
 */
package com.up.sn.ui;

import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class DetailsZXTwoTest extends FeedCase {
    /**
     * Set only by openReplies, so each test must call it before touching the field.
     */
    private DetailsZXTwoActivity two;

    /** Opens the replies of the comment under 李娜's post. */
    private void openReplies() throws Exception {
        DetailsZXActivity d = open(1, 0);
        Ui.waitFor(() -> rows(d.rv) > 0);
        // Position 1 is the second adapter row, and the tap goes to its R.id.two view rather than
        // to the row itself.
        row(d.rv, 1, R.id.two).performClick();
        two = (DetailsZXTwoActivity) Ui.next(d);
        // Two rows is the loaded reply count, so the assertions below never run against a
        // half-filled list.
        Ui.waitFor(() -> rows(two.rv) == 2);
    }

    @Test
    public void commentAndItsRepliesShow() throws Exception {
        openReplies();
        assertEquals("恭喜恭喜，坚持就是胜利！", text(two.inflate, R.id.data));
        assertEquals("共2条回复", text(two.inflate, R.id.number));
        assertTrue(Ui.texts(row(two.rv, 1, 0)).containsAll(List.of("王强", "同意，我也快满一个月了")));
        assertEquals("返费到账速度挺快的", text(row(two.rv, 2, 0), R.id.data));
    }

    @Test
    public void replyIsAddedToTheThread() throws Exception {
        openReplies();
        two.tvData.setText("我也来了");
        two.btnOk.performClick();
        toast("回复成功");
        Ui.waitFor(() -> rows(two.rv) == 3);
        assertEquals("共3条回复", text(two.inflate, R.id.number));
        assertEquals("我也来了", text(row(two.rv, 3, 0), R.id.data));
        // Comments record 7 is the newly inserted reply, and its parent_id ties it to comment 1,
        // the thread's header comment.
        assertEquals(1, store.find("comments", 7).get("parent_id").getAsInt());
    }

    @Test
    public void likeTheComment() throws Exception {
        openReplies();
        two.inflate.findViewById(R.id.btn_fabulous).performClick();
        toast("点赞成功");
        assertEquals("2", text(two.inflate, R.id.tv_fabulous));
        // Likes record 6 is the new like, and its object_id points at comment 1 rather than at a
        // post.
        assertEquals(1, store.find("likes", 6).get("object_id").getAsInt());
    }
}
