/*
 * Opens help from the My tab, waits for its five topics, taps the second row and checks the
 * explanation screen's title and answer text.
 */
package com.up.sn.ui.my;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.up.sn.R;
import com.up.sn.Ui;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpTest extends MyCase {
    @Test
    public void secondTopicOpensItsText() throws Exception {
        final HelpActivity help = (HelpActivity) openFromMy(1, R.id.btn_help);
        final RecyclerView rv = help.findViewById(R.id.rv);
        // Also requires more than one bound child, because child 1 is clicked next.
        Ui.waitFor(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 1);

        rv.getChildAt(1).performClick();
        final ExplainActivity explain = (ExplainActivity) Ui.next(help);
        final TextView text = explain.findViewById(R.id.data);
        Ui.waitFor(() -> text.getText().length() > 0);

        assertEquals("返费什么时候到账？", ((TextView) explain.findViewById(R.id.title_name)).getText().toString());
        assertTrue(text.getText().toString().contains("入职满对应天数并经企业确认在职后"));
    }
}
