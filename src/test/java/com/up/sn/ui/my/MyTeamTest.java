package com.up.sn.ui.my;

import android.widget.TextView;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class MyTeamTest extends MyCase {
    @Before
    public void linaInvitedElevenMore() {
        for (int k = 0; k < 11; k++) {
            store.insert("users", json("{username:'新人',mobile:'13900000000',parent_id:2,jointime:" + System.currentTimeMillis() / 1000 + "}"));
        }
    }

    @Test
    public void aTeamMemberOpensTheirSubordinatesPageByPage() throws Exception {
        MyTeamActivity team = (MyTeamActivity) openFromMy(1, R.id.btn_my_team);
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
        scrollUntil(team.rv, 14);
        assertEquals("李娜", team.teamAdapter.getItem(0).getParent_name());
    }

    @Test
    public void aPageThatFailsToLoadIsShownAndLoadsWhenTapped() throws Exception {
        MyTeamActivity team = (MyTeamActivity) openFromMy(1, R.id.btn_my_subordinate);
        Ui.waitFor(() -> team.teamAdapter.getData().size() == 10);
        String server = ConstantUtil.BASE_URL;
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        try {
            team.rv.scrollToPosition(team.teamAdapter.getItemCount() - 1);
            Ui.toast("网络异常，请稍后再试");
        } finally {
            ConstantUtil.BASE_URL = server;
        }
        Ui.waitFor(() -> team.rv.findViewHolderForAdapterPosition(10) != null);
        TextView footer = (TextView) team.rv.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("加载失败，请点我重试", s(footer));
        footer.performClick();
        scrollUntil(team.rv, 14);
    }
}
