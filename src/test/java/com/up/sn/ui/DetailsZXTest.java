package com.up.sn.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.umeng.socialize.ShareAction;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.fragment.MyFragment;
import com.up.sn.ui.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DetailsZXTest extends FeedCase {
    private DetailsZXActivity d;
    private RecyclerView rv;

    /**
     * Opens the post whose comments the paging tests add to, and waits until its comments are
     * listed.
     */
    private void openLiNasPost() throws Exception {
        d = open(1, 0);
        rv = d.rv;
        Ui.waitFor(() -> rows(rv) > 0);
    }

    /**
     * Taps the send button with performClick directly, so no debouncer reset happens between
     * sends.
     */
    private void send(String text) {
        d.tvData.setText(text);
        d.btnOk.performClick();
    }

    /**
     * Reads the list of a screen opened from MainActivity once its first rows have arrived.
     */
    private List<String> listOf(Activity a) throws Exception {
        Ui.waitFor(() -> rows(a.findViewById(R.id.rv)) > 0);
        return Ui.texts(a.findViewById(R.id.rv));
    }

    @Test
    public void platformArticleShowsItsHtml() throws Exception {
        d = open(2, 0);
        assertEquals("赴日务工需要准备哪些材料", text(d.inflate, R.id.title));
        // The article body arrives as HTML loaded into the WebView, so the check looks at the data
        // last loaded, not at a TextView.
        assertTrue(shadowOf((WebView) d.inflate.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("<p>1. 有效护照；"));
    }

    @Test
    public void userPostShowsItsPicturesTextAndComments() throws Exception {
        openLiNasPost();
        assertEquals(2, ((RecyclerView) d.inflate.findViewById(R.id.h_rv)).getAdapter().getItemCount());
        assertTrue(text(d.inflate, R.id.data).startsWith("在华东电子入职满一个月了"));
        assertEquals("共1条评论", text(d.inflate, R.id.number));
        assertTrue(Ui.texts(row(rv, 1, 0)).containsAll(List.of("恭喜恭喜，坚持就是胜利！", "王强:同意，我也快满一个月了")));
    }

    @Test
    public void postWithoutPicturesShowsItsText() throws Exception {
        d = open(0, 1);
        assertTrue(text(d.inflate, R.id.data).startsWith("有没有在上海做快递分拣的朋友"));
    }

    @Test
    public void commentBoxKeepsItsWidthWithTheKeyboardClosed() throws Exception {
        d = open(0, 1);
        Ui.settle(100);
        // With the keyboard closed, the send button stays hidden and the comment box must still
        // have been laid out with a real width.
        assertEquals(View.GONE, d.btnOk.getVisibility());
        assertTrue(d.tvData.getWidth() > 0);
    }

    @Test
    public void commentsComeInPages() throws Exception {
        // The seed comment plus the 12 inserted here make 13. The first page shows 10, and
        // scrolling to the end loads the other 3.
        insert("comments", 12, "{post_id:5,user_id:3,parent_id:0,content:c}");
        openLiNasPost();
        assertEquals(10, rows(rv));
        rv.scrollToPosition(11);
        Ui.waitFor(() -> rows(rv) == 13);
    }

    @Test
    public void failedCommentPageIsOfferedAgain() throws Exception {
        insert("comments", 12, "{post_id:5,user_id:3,parent_id:0,content:c}");
        openLiNasPost();
        // Same 13 comments: the page after the first 10 fails once with the server out of reach,
        // and the retry tap must bring in the other 3.
        Ui.failThenRetryMore(rv, 13);
    }

    @Test
    public void commentLikedAfterScrollingAwayCounts() throws Exception {
        insert("comments", 12, "{post_id:5,user_id:3,parent_id:0,content:c}");
        openLiNasPost();
        int likes = Integer.parseInt(text(row(rv, 1, 0), R.id.tv_fabulous));
        // The stand-in answers only once the row has scrolled off.
        synchronized (store) {
            row(rv, 1, R.id.btn_fabulous).performClick();
            rv.scrollToPosition(11);
            Ui.settle(300);
        }
        toast("点赞成功");
        Ui.settle(300);
        assertEquals(String.valueOf(likes + 1), text(row(rv, 1, 0), R.id.tv_fabulous));
        assertTrue(row(rv, 1, R.id.iv_fabulous).isSelected());
    }

    @Test
    public void commentIsPostedAndListed() throws Exception {
        openLiNasPost();
        send("说得好");
        toast("评论成功");
        Ui.waitFor(() -> rows(rv) == 2);
        assertEquals("说得好", text(row(rv, 1, 0), R.id.data));
        // The new comment is the store's comments row 7, and it must belong to the post this test
        // opened, id 5.
        assertEquals(5, store.find("comments", 7).get("post_id").getAsInt());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        openLiNasPost();
        send("");
        // An empty comment is refused on the phone: the toast is checked at once, with no wait for
        // the server.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        Ui.settle(300);
        // After the looper has run, still no comments row 7 exists, so nothing was sent.
        assertNull(store.find("comments", 7));
    }

    @Test
    public void replyToAComment() throws Exception {
        openLiNasPost();
        // Tapping a comment makes the next send a reply to it. The stored reply's parent_id of 1
        // checks which comment it went to.
        row(rv, 1, 0).performClick();
        send("谢谢");
        toast("回复成功");
        Ui.waitFor(() -> text(row(rv, 1, 0), R.id.number).equals("查看全部3条回复"));
        assertEquals(1, store.find("comments", 7).get("parent_id").getAsInt());
    }

    @Test
    public void likeThePost() throws Exception {
        d = open(0, 1);
        d.btnLike.performClick();
        toast("点赞成功");
        assertTrue(d.btnLike.isSelected());
        // The like is stored as likes row 6, pointing at post 6, the same post the share test
        // expects in its link.
        assertEquals(6, store.find("likes", 6).get("object_id").getAsInt());
    }

    @Test
    public void likeAComment() throws Exception {
        openLiNasPost();
        row(rv, 1, R.id.btn_fabulous).performClick();
        toast("点赞成功");
        assertEquals("2", text(row(rv, 1, 0), R.id.tv_fabulous));
        // The comment's count rises from 1 to 2, and the stored like has type 2.
        assertEquals(2, store.find("likes", 6).get("type").getAsInt());
    }

    @Test
    public void collectedPostShowsInMyCollection() throws Exception {
        openLiNasPost();
        d.btnCollection.performClick();
        toast("收藏成功");
        assertTrue(d.btnCollection.isSelected());
        tab(R.id.tab_my, MyFragment.class).findViewById(R.id.btn_my_collection).performClick();
        // The collection screen is started by MainActivity, so it is taken from main's started
        // activities.
        assertTrue(listOf(Ui.next(main)).contains("入职满一个月啦"));
    }

    @Test
    public void followedAuthorShowsInTheFollowList() throws Exception {
        d = open(0, 1);
        d.inflate.findViewById(R.id.btn_follow).performClick();
        toast("关注成功");
        assertEquals("已关注", text(d.inflate, R.id.btn_follow));
        tab(R.id.tab_news, NewsFragment.class).findViewById(R.id.btn_pop).performClick();
        // The follow list is reached through the News tab's popup, by its second button.
        popup().getContentView().findViewById(R.id.btn_pop2).performClick();
        assertTrue(listOf(Ui.next(main)).contains("王强"));
    }

    @Test
    public void shareThePost() throws Exception {
        d = open(0, 1);
        d.btnShare.performClick();
        popup().getContentView().findViewById(R.id.pop_QQ).performClick();
        // The share sent to the chosen platform must link to post 6's share page.
        assertTrue(ShareAction.lastShared.url.endsWith("/share/information/6"));
        toast("成功了");
    }
}
