/*
 * Exercises the consultation tab's three post lists through FeedCase. The cases cover their first
 * rows, a category bar that filters the third list, refresh and load more on each page, liking and
 * unliking, a like whose reply arrives after its row scrolled away, sharing through the popup
 * sheet, and opening a post. Several tests insert extra posts first so that a list outgrows one
 * ten-row page. shareCountsWhenItsLogFails points the base URL at a refused port, so the share log
 * request fails while the shown count still rises.
 */
package com.up.sn.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.FeedCase;
import com.up.sn.util.ConstantUtil;

import org.junit.Test;

import static org.junit.Assert.*;

public class FeedTest extends FeedCase {
    @Test
    public void tabsListTheirPostsAndTheCategoryBarNarrows() throws Exception {
        assertTrue(text(row(feed(0), 0, 0), R.id.data).startsWith("推荐大家看看京东物流的小时工"));
        RecyclerView followed = feed(1);
        assertEquals(1, rows(followed));
        assertEquals("李娜", text(row(followed, 0, 0), R.id.name));
        RecyclerView rv = feed(2);
        assertEquals(4, rows(rv));
        // The category bar lives two levels above the list, beside its refresh layout.
        RecyclerView bar = ((View) rv.getParent().getParent()).findViewById(R.id.rv_h);
        Ui.waitFor(() -> bar.getChildCount() == 4);
        bar.getChildAt(1).performClick();
        Ui.waitFor(() -> rows(rv) == 1);
        assertEquals("电子厂普工月入过万是真的吗？", text(row(rv, 0, 0), R.id.data2));
    }

    @Test
    public void eachTabRefreshesAndLoadsMore() throws Exception {
        String post = "{user_id:2,category_id:1,title:t,content:c,images:[],platform:'";
        insert("posts", 12, post + "0'}");
        insert("posts", 12, post + "1'}");
        // Each total is the page's own posts plus the twelve added posts it shows: page 0 starts
        // with 3, page 1 with 1 and page 2 with 4, giving 15, 13 and 16.
        int[] totals = {15, 13, 16};
        for (int p = 0; p < 3; p++) {
            RecyclerView rv = feed(p);
            // The first load stops at one page of ten rows.
            assertEquals(10, rows(rv));
            // Scrolling to position 10 reaches the end of the ten loaded rows and pulls in the
            // next page.
            rv.scrollToPosition(10);
            int total = totals[p];
            Ui.waitFor(() -> rows(rv) == total);
            // Brings the list back to its first row; the refresh after it must cut the list back
            // to one ten-row page.
            row(rv, 0, 0);
            ((SmartRefreshLayout) rv.getParent()).autoRefresh();
            Ui.waitFor(() -> rows(rv) == 10);
        }
    }

    @Test
    public void likeThenTakeItBack() throws Exception {
        RecyclerView rv = feed(0);
        row(rv, 1, R.id.btn_fabulous).performClick();
        toast("点赞成功");
        assertEquals("1", text(row(rv, 1, 0), R.id.tv_fabulous));
        assertTrue(row(rv, 1, R.id.iv_fabulous).isSelected());
        // The like is stored as likes record 6, pointing at post 6, which is shown in the second
        // row.
        assertEquals(6, store.find("likes", 6).get("object_id").getAsInt());
        row(rv, 1, R.id.btn_fabulous).performClick();
        toast("已取消点赞");
        assertEquals("0", text(row(rv, 1, 0), R.id.tv_fabulous));
        // Taking the like back deletes that record.
        assertNull(store.find("likes", 6));
    }

    @Test
    public void likedPostScrolledAwayCounts() throws Exception {
        insert("posts", 12, "{user_id:2,category_id:1,title:t,content:c,images:[],platform:'0'}");
        RecyclerView rv = feed(0);
        // The stand-in answers only once the row has scrolled off.
        synchronized (store) {
            row(rv, 0, R.id.btn_fabulous).performClick();
            rv.scrollToPosition(9);
            Ui.settle(300);
        }
        toast("点赞成功");
        Ui.settle(300);
        // The first row, scrolled back into view after the late reply, must still show the raised
        // count and the selected icon.
        assertEquals("1", text(row(rv, 0, 0), R.id.tv_fabulous));
        assertTrue(row(rv, 0, R.id.iv_fabulous).isSelected());
    }

    @Test
    public void shareFromTheSheet() throws Exception {
        RecyclerView rv = feed(0);
        row(rv, 1, R.id.btn_share).performClick();
        popup().getContentView().findViewById(R.id.pop_weixin).performClick();
        // The title handed to the share is that of the second row's post.
        assertEquals("上海快递分拣夜班怎么样", ShareAction.lastShared.title);
        // The count has already risen when the sheet option is picked, before the share log
        // reaches the store.
        assertEquals("1", text(row(rv, 1, 0), R.id.tv_share));
        toast("成功了");
        Ui.waitFor(() -> store.find("shares", 4) != null);
        assertEquals(6, store.find("shares", 4).get("post_id").getAsInt());
    }

    @Test
    public void refreshedRowsShowOnlyTheirOwnPictures() throws Exception {
        RecyclerView rv = feed(0);
        insert("posts", 1, "{user_id:2,category_id:1,title:t,content:c,images:[],platform:'0'}");
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        Ui.waitFor(() -> rows(rv) == 4);
        RecyclerView.Adapter<?> pictures = ((RecyclerView) row(rv, 0, R.id.image_rv)).getAdapter();
        // A new post with no images must show no picture rows; a missing adapter or an empty one
        // both count as none.
        assertTrue(pictures == null || pictures.getItemCount() == 0);
    }

    @Test
    public void shareCountsWhenItsLogFails() throws Exception {
        RecyclerView rv = feed(0);
        // Nothing listens on port 1 of the loopback address, so the share log request fails.
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        row(rv, 1, R.id.btn_share).performClick();
        popup().getContentView().findViewById(R.id.pop_weixin).performClick();
        toast("成功了");
        Ui.settle(500);
        assertEquals("1", text(row(rv, 1, 0), R.id.tv_share));
    }

    @Test
    public void openAPostOfTheFirstTab() throws Exception {
        assertEquals("推荐京东物流小时工", text(open(0, 0).findViewById(android.R.id.content), R.id.title));
    }
}
