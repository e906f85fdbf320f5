/*
 * Opens feedback from the Messages tab menu as user 1 and sends a title and content. It then
 * checks the thank-you toast, that the screen finishes, and that feedback row 1 holds the user id
 * and both texts.
 */
package com.up.sn.ui.news;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends MessagesCase {
    @Test
    public void feedbackIsSentAndRecorded() throws Exception {
        FeedBackActivity feedback = (FeedBackActivity) menu(1, R.id.btn_pop1);
        ((EditText) feedback.findViewById(R.id.et_title)).setText("闪退");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("打开职位详情就闪退");
        feedback.findViewById(R.id.btn_ok).performClick();

        Ui.waitFor(() -> "感谢您的反馈，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes itself once the send succeeds.
        assertTrue(feedback.isFinishing());
        JsonObject row = store.find("feedbacks", 1);
        assertEquals(1, row.get("user_id").getAsInt());
        assertEquals("闪退", row.get("title").getAsString());
        assertEquals("打开职位详情就闪退", row.get("content").getAsString());
    }
}
