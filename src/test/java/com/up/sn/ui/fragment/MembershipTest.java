/*
 * Drives the membership tab for two seeded users. User 2 gets the join page, with plan rows and a
 * redeem-code box. User 1 gets the member card, which has an agent application dialog. Every test
 * starts in joinTab, which logs in, starts the main screen into the shared main field, taps the
 * join tab and returns the container fragment once it has the expected class. Outcomes are read
 * from toasts, from the latest shadow dialog and from rows left in the store.
 */
package com.up.sn.ui.fragment;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.my.MyCase;
import com.up.sn.util.ConstantUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;

public class MembershipTest extends MyCase {
    /**
     * The tab click may swap the container fragment later, so the lookup is polled until it has
     * the wanted class. It is then repeated, and the fragment that is cast and returned is the one
     * that passed the check.
     */
    private <T> T joinTab(int user, Class<T> type) throws Exception {
        loginAs(user);
        main = startMain();
        main.findViewById(R.id.tab_join).performClick();
        Ui.waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void buyingAPlanLeavesItsOrderUnpaid() throws Exception {
        JoinUFragment join = joinTab(2, JoinUFragment.class);
        // Waits until the list has bound more than two children, so the text check sees the price
        // rows and not a half-filled list.
        Ui.waitFor(() -> join.rv.getChildCount() > 2);
        assertTrue(Ui.texts(join.rv).containsAll(Arrays.asList("¥9", "黄金会员", "¥99", "¥199")));
        // Clicking the second row opens a pay-type chooser. The test takes it from the most recent
        // dialog, so that dialog must be an AlertDialog backed by a list.
        join.rv.getChildAt(1).performClick();
        ListView payTypes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("微信支付", payTypes.getAdapter().getItem(0));
        payTypes.performItemClick(null, 0, 0);
        toast("订单未支付");
        // The first vip_orders row keeps status 0 after the unpaid toast, so picking a pay type
        // records an order without marking it paid.
        assertEquals(0, store.find("vip_orders", 1).get("status").getAsInt());
    }

    @Test
    public void aCodeTheServerDoesNotHoldIsRefused() throws Exception {
        JoinUFragment join = joinTab(2, JoinUFragment.class);
        // The code is typed straight into the field and submitted, so the refusal comes from the
        // server reply and not from a local check.
        join.etCode.setText("NOSUCHCODE");
        join.btnConvert.performClick();
        toast("兑换码不存在");
    }

    @Test
    public void aMemberSeesTheirCard() throws Exception {
        VipFragment vip = joinTab(1, VipFragment.class);
        // Joining the level and number with one space lets a single assertion cover both views.
        assertEquals("黄金会员 VIP20240001", s(vip.tv) + " " + s(vip.numberTv));
        // Only the shape of the date is checked: four, two and two digits separated by dashes.
        assertTrue(s(vip.time).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(vip.compareImg.isShown());
    }

    @Test
    public void applyingAsAgentChecksNameAndPhoneThenIsRecorded() throws Exception {
        // The phone field is looked up once and reused across the three submits that follow.
        joinTab(1, VipFragment.class).dlButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.ed_phone);
        // The first submit has both fields empty and must give the empty-field toast.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("姓名或手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("张伟");
        // Seven digits pass the empty check but fail the phone-format check.
        phone.setText("1380013");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits are accepted, and the application reaches the store.
        phone.setText("13900139000");
        dialog.findViewById(R.id.tv_sure).performClick();
        toast("申请已提交，工作人员会尽快与您联系");
        assertEquals("13900139000", store.find("agency_applications", 1).get("tel").getAsString());
    }

    /**
     * Opens the application dialog and fills both fields without submitting, so the caller can
     * change conditions before tapping sure.
     */
    private Dialog applyAs(VipFragment vip, String name, String phone) {
        vip.dlButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.ed_phone)).setText(phone);
        return dialog;
    }

    @Test
    public void anApplicationThatCannotBeSentSaysSo() throws Exception {
        Dialog dialog = applyAs(joinTab(1, VipFragment.class), "张伟", "13900139000");
        String server = ConstantUtil.BASE_URL;
        // Points the base URL at port 1 on loopback, where the request cannot be answered, so the
        // network-error toast appears. The saved value is put back afterwards.
        ConstantUtil.BASE_URL = "http://127.0.0.1:1/";
        dialog.findViewById(R.id.tv_sure).performClick();
        toast("网络异常，请稍后再试");
        ConstantUtil.BASE_URL = server;
    }

    @Test
    public void anApplicationAnsweredAfterTheTabWentIsDropped() throws Exception {
        VipFragment vip = joinTab(1, VipFragment.class);
        applyAs(vip, "张伟", "13900139000").findViewById(R.id.tv_sure).performClick();
        // The tab goes before the main thread takes the reply.
        main.getSupportFragmentManager().beginTransaction().remove(vip).commitNow();
        // There is no assertion. The test passes if the reply that lands after the fragment was
        // removed raises nothing while the looper runs 1500 ms.
        Ui.settle(1500);
    }
}
