/*
 * Drives the withdrawal screen opened from the My tab for user 1. The tests read the balance, the
 * selected account and the log, then withdraw through the amount field and the confirm popup, and
 * check the toasts and the stored balance and rows. The field d holds the screen that open()
 * reached, and withdraw() needs it. The failure tests point ConstantUtil.BASE_URL at an address
 * that cannot answer. One test binds accounts on the account screen first.
 */
package com.up.sn.ui.my;

import android.app.Instrumentation;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.util.ConstantUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class DrawingTest extends MyCase {
    DrawingActivity d;

    private void open() throws Exception {
        // Waits until the account name, the five log rows and the coin text have all loaded, so
        // the assertions that follow see settled values.
        d = (DrawingActivity) openFromMy(1, R.id.btn_drawing);
        Ui.waitFor(() -> s(d.name).equals("张伟") && d.drawingAdapter.getData().size() == 5 && s(d.jifen).length() > 0);
    }

    private void withdraw(String amount) throws Exception {
        Ui.settle(0);
        d.etIntegral.setText(amount);
        d.btnOk.performClick();
        // Each withdrawal is confirmed through the yes button of the latest popup, so an amount
        // only reaches the server after this tap.
        popup().getContentView().findViewById(R.id.btn_yes).performClick();
    }

    /**
     * Clears the sign-in property that boundAlipayAndWechatShowInDrawing sets, so later tests do
     * not inherit it.
     */
    @After
    public void signOut() {
        System.clearProperty("sn.signin");
    }

    @Test
    public void showsBalanceAccountsLogAndExplanation() throws Exception {
        open();
        // Shows 1280 coins as 128.0 yuan, ten coins to the yuan. The newest log row is the Alipay
        // withdrawal.
        assertEquals("1280 (可用U币:1280=128.0元) 提现到支付宝", s(d.money) + " " + s(d.jifen) + " " + d.drawingAdapter.getItem(0).getMemo());
        d.btnz.performClick();
        assertEquals("13800138001  张伟", s(d.name));
        Ui.settle(0);
        d.btnExplain.performClick();
        ExplainActivity explain = (ExplainActivity) Ui.next(d);
        Ui.waitFor(() -> s(explain.datas).contains("每次提现不少于100U币"));
    }

    @Test
    public void anEmptyAmountAsksForOne() throws Exception {
        open();
        d.btnOk.performClick();
        assertEquals("请输入提现的U币数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        open();
        withdraw("2000");
        toast("U币余额不足");
        // A refused amount leaves the stored score unchanged at 1280.
        assertEquals(1280, store.user(1).get("score").getAsInt());
    }

    @Test
    public void aWithdrawalThatCannotBeSentSaysSo() throws Exception {
        open();
        String server = ConstantUtil.BASE_URL;
        // A request to port 1 on the local host fails, which should produce the network-error
        // toast.
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        withdraw("100");
        toast("网络异常，请稍后再试");
        ConstantUtil.BASE_URL = server;
    }

    @Test
    public void comingBackAfterPickingAlipayLeavesOneRowSelected() throws Exception {
        open();
        d.btnz.performClick();
        // Another screen is opened and left: the accounts reload and preselect WeChat.
        Instrumentation screen = InstrumentationRegistry.getInstrumentation();
        screen.callActivityOnPause(d);
        screen.callActivityOnResume(d);
        Ui.waitFor(() -> s(d.name).equals("张伟"));
        // After the resume, WeChat is selected again, Alipay is not, and iv2 is hidden.
        assertTrue(d.btnw.isSelected());
        assertFalse(d.btnz.isSelected());
        assertEquals(View.GONE, d.iv2.getVisibility());
    }

    @Test
    public void aGoodAmountIsDebitedAndLoggedAndTheFirstTimePopupShowsOnce() throws Exception {
        open();
        withdraw("100");
        // 1280 - 100 = 1180, and the new top log row is the WeChat withdrawal.
        Ui.waitFor(() -> s(d.money).equals("1180") && d.drawingAdapter.getItem(0).getMemo().equals("提现到微信"));
        // 100 coins are stored as money "10.00", matching ten coins to the yuan.
        assertEquals("10.00", store.find("withdrawals", 3).get("money").getAsString());
        // Dismisses the popup shown after the first withdrawal. The second withdrawal (1180 - 100
        // = 1080) must not show it again.
        popup().getContentView().findViewById(R.id.btn_no).performClick();
        withdraw("100");
        Ui.waitFor(() -> s(d.money).equals("1080"));
        assertEquals("提现申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertFalse(popup().isShowing());
    }

    @Test
    public void boundAlipayAndWechatShowInDrawing() throws Exception {
        // The values given here come back below: wx_wq as the stored WeChat account and the
        // nickname on both screens.
        System.setProperty("sn.signin", "wx_wq,王强微信,,1");
        DrawingIdActivity ids = (DrawingIdActivity) openFromMy(3, R.id.btn_drawing_id);
        ids.etAccount.setText("wq@qq.com");
        ids.etName.setText("王强");
        ids.btnAlipay.performClick();
        Ui.waitFor(() -> s(ids.tvAlipay).equals("王强(wq@qq.com)"));
        ids.btnWechat.performClick();
        Ui.waitFor(() -> s(ids.tvWechat).equals("王强微信"));
        assertEquals("wx_wq", store.find("withdrawal_accounts", 5).get("account").getAsString());
        // main is still the activity openFromMy started, so the withdrawal screen opens from it
        // after the accounts are bound.
        main.findViewById(R.id.btn_drawing).performClick();
        d = (DrawingActivity) Ui.next(main);
        Ui.waitFor(() -> s(d.name).equals("王强微信"));
        d.btnz.performClick();
        assertEquals("wq@qq.com  王强", s(d.name));
    }
}
