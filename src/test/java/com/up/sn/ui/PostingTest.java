/*
 * Posts an article with one picked image and checks that it reaches the feed and the user's own
 * release list. The picker result is faked by registering a 40 by 40 PNG under a content URI and
 * delivering it as the result of the activity the add button started, after which the image list
 * holds one row. Once the post is stored as record 8, a refresh brings the feed's first page to
 * four rows with the new post on top, and the My tab's release list shows two entries.
 */
package com.up.sn.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.fragment.ConsultationFragment;
import com.up.sn.ui.fragment.MyFragment;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PostingTest extends FeedCase {
    @Test
    public void postedArticleShowsInTheFeedAndMyReleases() throws Exception {
        // The feed is opened before posting so that the same list can be refreshed and checked
        // afterwards.
        RecyclerView feed = feed(0);
        tab(R.id.tab_consultation, ConsultationFragment.class).findViewById(R.id.btn_posting).performClick();
        PostingActivity p = (PostingActivity) Ui.next(main);
        p.etTitle.setText("夜班补贴");
        p.etContent.setText("夜班每晚补贴30元。");
        p.btnAdd.performClick();
        // receiveResult is given the very intent the add button started for a result, so the
        // result is delivered for that request.
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank bitmap compressed to PNG gives the content resolver real image bytes to return
        // for the URI.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(p.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Ui.waitFor(() -> rows(p.rv) == 1);

        p.btnOk.performClick();
        toast("发布成功");
        assertTrue(p.isFinishing());
        assertEquals(1, store.find("posts", 8).getAsJsonArray("images").size());
        ((SmartRefreshLayout) feed.getParent()).autoRefresh();
        Ui.waitFor(() -> rows(feed) == 4);
        assertEquals("夜班每晚补贴30元。", text(row(feed, 0, 0), R.id.data));
        tab(R.id.tab_my, MyFragment.class).findViewById(R.id.btn_release).performClick();
        RecyclerView mine = Ui.next(main).findViewById(R.id.rv);
        Ui.waitFor(() -> rows(mine) == 2);
        assertTrue(Ui.texts(mine).contains("夜班补贴"));
    }
}
