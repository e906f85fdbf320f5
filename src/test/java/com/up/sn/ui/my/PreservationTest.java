/*
 * Exercises the invitation-card screen reached from the My tab. The tests cover one card per
 * configured background, saving a card on long press depending on the storage permission, sharing
 * the card in view for a member, offering membership to user 2, and sharing nothing when there are
 * no cards.
 */
package com.up.sn.ui.my;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's native graphics mode draws views for real instead of through no-op shadows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreservationTest extends MyCase {
    PreservationActivity cards;

    private void open(int user) throws Exception {
        cards = (PreservationActivity) openFromMy(user, R.id.btn_my_code);
        // Three cards are expected, and at least one must be bound before rows are long-pressed.
        Ui.waitFor(() -> cards.cardAdapter.getData().size() == 3 && cards.rv.getChildCount() > 0);
    }

    @Test
    public void showsACardPerBackgroundAndSavesOneOnLongPress() throws Exception {
        open(1);
        assertTrue(s(cards.title).startsWith("邀请好友扫码注册并入职"));
        // With storage writes denied, a long press only requests the permission and shows no
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        cards.rv.getChildAt(0).performLongClick();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(cards).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the same long press saves the card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        cards.rv.getChildAt(0).performLongClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberSharesTheCardInView() throws Exception {
        open(1);
        cards.findViewById(R.id.btn_share).performClick();
        Ui.waitFor(() -> popup() != null);
        popup().getContentView().findViewById(R.id.pop_weixin).performClick();
        toast("成功了");
        // The share recorded by ShareAction must target WeChat, the platform tapped in the popup.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared.platform);
    }

    @Test
    public void aNonMemberIsOfferedMembershipInstead() throws Exception {
        open(2);
        cards.findViewById(R.id.btn_share).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buy_but).performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The offer leads back to the main screen with jumpkey 1.
        assertEquals(1, next.getIntExtra("jumpkey", 0));
    }

    /**
     * Empties the configured background list through the store's config method before opening, so
     * the screen has no card to share.
     */
    @Test
    public void sharingWithNoCardInViewSharesNothing() throws Exception {
        ((JsonObject) ReflectionHelpers.callInstanceMethod(store, "config")).add("qrcode_backgroud", new JsonArray());
        cards = (PreservationActivity) openFromMy(1, R.id.btn_my_code);
        Ui.waitFor(() -> s(cards.title).length() > 0);
        cards.findViewById(R.id.btn_share).performClick();
        // Gives the share tap two seconds, after which no popup may have been shown at all.
        Ui.settle(2000);
        assertNull(popup());
    }
}
