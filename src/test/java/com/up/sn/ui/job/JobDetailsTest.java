/*
 * Tests the two job detail screens opened from the home list: row 0 opens JobDetailsActivity and
 * row 1 opens JobAbroadDetailsActivity. open waits until the activity's non-public data field is
 * set, so later reads see loaded content. seen compares shown texts with fields of a store
 * position. Other tests cover the sign-up popup and its listing under the my tab, the company
 * page, location permission with request code 200, sharing, customer service, withdrawn jobs,
 * empty banner images and replies that arrive after destroy.
 */
package com.up.sn.ui.job;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.up.sn.R;
import com.up.sn.Ui;
import com.up.sn.ui.MainActivity;
import com.up.sn.ui.WebActivity;
import com.up.sn.ui.fragment.HomeCase;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobDetailsTest extends HomeCase {
    /**
     * Starts as the given user and opens row 0, the domestic job.
     */
    JobDetailsActivity job(int user) throws Exception {
        start(user);
        return open(0);
    }

    <T extends Activity> T open(int row) throws Exception {
        // The cast is unchecked. The caller's target type must match the screen its row opens, or
        // the caller's assignment throws ClassCastException.
        T d = (T) openJob(row);
        // data is read by reflection and stays null until the job reply is bound.
        Ui.waitFor(() -> ReflectionHelpers.getField(d, "data") != null);
        return d;
    }

    /**
     * Reads texts from the whole decor view, so toolbar and popup-free window text all count.
     */
    static List<String> texts(Activity a) {
        return Ui.texts(a.getWindow().getDecorView());
    }

    void seen(Activity a, int position, String... keys) {
        JsonObject p = store.find("positions", position);
        for (String k : keys) {
            // Using the key as the failure message names the field whose value is missing from the
            // screen.
            assertTrue(k, texts(a).contains(p.get(k).getAsString()));
        }
    }

    @Test
    public void domesticDetailsFillEverySection() throws Exception {
        JobDetailsActivity d = job(1);
        // Position 1 is the record behind row 0, and every listed field must appear on screen.
        seen(d, 1, "position_name", "work_area", "pay_plan", "salary_explanation", "food_situation",
                "room_situation", "social_security_benefits", "other_benefits", "work_content", "work_time",
                "work_mode", "requirement_age", "requirement_education", "requirement_gender", "requirement_other");
        assertTrue(texts(d).containsAll(List.of("华东电子科技有限公司", "电子制造", "30天返300U币\n60天返500U币",
                "4500-6500/月", "江苏省苏州市吴中区木渎镇金枫路88号")));
        tapRow(d.rv, 0);
        // The first row of the screen's list opens WebActivity with the company link as its url
        // extra.
        opens(d, WebActivity.class, "url", "https://www.example.com/huadong");
    }

    @Test
    public void abroadDetailsFillEverySection() throws Exception {
        start(1);
        JobAbroadDetailsActivity d = open(1);
        // Position 7 is the record behind row 1, the abroad job.
        seen(d, 7, "position_name", "country");
        assertTrue(texts(d).containsAll(List.of("大阪樱花食品株式会社", "12000-15000/月", "90天返1500U币\n180天返1500U币")));
        // This text is checked with contains because the view holds more than this sentence.
        assertTrue(d.datas.getText().toString().contains("出国前参加三个月日语培训"));
        tapRow(d.rv, 0);
        opens(d, WebActivity.class, "url", "https://www.example.com/sakura");
    }

    View signUpPop(JobDetailsActivity d) throws Exception {
        d.btnBm.performClick();
        // The popup is only assigned and shown once the click is handled, so the test waits before
        // reading its content view.
        Ui.waitFor(() -> d.popWindow != null && d.popWindow.isShowing());
        return d.popWindow.getContentView();
    }

    @Test
    public void signUpIsRecordedAndListed() throws Exception {
        View pop = signUpPop(job(1));
        RecyclerView rows = pop.findViewById(R.id.rv);
        // The popup offers three rows once its list has bound.
        Ui.waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).findViewById(R.id.layout).performClick();
        rows.getChildAt(1).findViewById(R.id.layout).performClick();
        // Tapping row 0 and then row 1 leaves only row 1 marked, so picking is single-choice.
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv).getVisibility());
        pop.findViewById(R.id.btn_pop_ok).performClick();
        Ui.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // Signups row 8 is the new record, carrying the job's position name.
        assertEquals("操作工", store.find("signups", 8).get("position_name").getAsString());
        main.findViewById(R.id.tab_my).performClick();
        Ui.settle(0);
        // The my-tab sign-up list must show the job, and reopening it from there must show the
        // already-signed label on btnBm.
        main.findViewById(R.id.btn_my_sign_up).performClick();
        Activity mine = Ui.next(main);
        RecyclerView list = mine.findViewById(R.id.rv);
        Ui.waitFor(() -> Ui.texts(list).contains("操作工"));
        tapRow(list, 0);
        JobDetailsActivity again = (JobDetailsActivity) Ui.next(mine);
        Ui.waitFor(() -> again.btnBm.getText().toString().equals("已报名"));
    }

    @Test
    public void signUpWithNothingPickedShowsToast25() throws Exception {
        JobDetailsActivity d = job(1);
        signUpPop(d).findViewById(R.id.btn_pop_ok).performClick();
        assertEquals(d.getString(R.string.toast25), ShadowToast.getTextOfLatestToast());
        // After the nothing-picked toast the popup stays open, so the user can pick and retry.
        assertTrue(d.popWindow.isShowing());
    }

    @Test
    public void companyDetailsOpenFromTheJob() throws Exception {
        JobDetailsActivity d = job(1);
        d.btnCompany.performClick();
        Activity c = Ui.next(d);
        String intro = store.find("companies", 1).get("introduce").getAsString();
        // The company screen must show both the company name and the introduce text from companies
        // row 1.
        Ui.waitFor(() -> texts(c).containsAll(List.of("华东电子科技有限公司", intro)));
    }

    /**
     * Denies fine location first so the click must request it with code 200. It then grants the
     * permission and calls onRequestPermissionsResult itself, as the system would; grant result 0
     * equals PERMISSION_GRANTED. The next activity must show the place text.
     */
    void placeAfterPermission(Activity d, View button, String place) throws Exception {
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        shadowOf(d.getApplication()).denyPermissions(fine);
        button.performClick();
        assertEquals(200, shadowOf(d).getLastRequestedPermission().requestCode);
        shadowOf(d.getApplication()).grantPermissions(fine);
        d.onRequestPermissionsResult(200, new String[]{fine}, new int[]{0});
        assertTrue(texts(Ui.next(d)).contains(place));
    }

    @Test
    public void workingPlaceOpensAfterThePermission() throws Exception {
        JobDetailsActivity d = job(1);
        placeAfterPermission(d, d.btnWorkingPlace, "江苏省苏州市吴中区木渎镇金枫路88号");
        // Lets the first map screen settle before the abroad job is opened from the same main
        // screen.
        Ui.settle(0);
        JobAbroadDetailsActivity a = open(1);
        placeAfterPermission(a, a.btnWorkingPlace, "日本大阪府");
    }

    @Test
    public void shareSheetSharesTheJob() throws Exception {
        JobDetailsActivity d = job(1);
        d.btnShare.performClick();
        Ui.waitFor(() -> d.popShareWindow != null && d.popShareWindow.isShowing());
        d.popShareWindow.getContentView().findViewById(R.id.pop_weixin).performClick();
        Ui.waitFor(() -> "成功了".equals(ShadowToast.getTextOfLatestToast()));
        // ShareAction.lastShared records the platform and link of the last share, and the link
        // must end with the job's share path.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared.platform);
        assertTrue(ShareAction.lastShared.url.endsWith("/share/position/1"));
    }

    @Test
    public void refusedShareOffersTheJoinTab() throws Exception {
        // For user 2, sharing is refused with a dialog. Its buy button must reopen MainActivity
        // with the join tab selected.
        JobDetailsActivity d = job(2);
        d.btnShare.performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_but).performClick();
        MainActivity join = (MainActivity) Ui.next(d);
        Ui.waitFor(() -> join.findViewById(R.id.tab_join).isSelected());
    }

    @Test
    public void customerServiceGetsTheServiceAndUser() throws Exception {
        JobDetailsActivity d = job(1);
        d.btnKf.performClick();
        // The chat must start with this service id, for the logged-in user 1.
        assertEquals("KEFU_UPIN_001", RongIM.lastChat.serviceId);
        assertEquals("1", RongIM.lastChat.userId);
    }

    @Test
    public void buttonsOfAWithdrawnJobDoNothing() throws Exception {
        start(1);
        open(0);
        // Changing the ids of positions 1 and 7 after the first open makes the reopened screens
        // request jobs the store no longer holds under those ids.
        store.find("positions", 1).addProperty("id", 99);
        store.find("positions", 7).addProperty("id", 98);
        JobDetailsActivity d = (JobDetailsActivity) openJob(0);
        JobAbroadDetailsActivity a = (JobAbroadDetailsActivity) openJob(1);
        for (View b : List.of(d.btnWorkingPlace, d.btnCompany, d.btnShare, a.btnWorkingPlace, a.btnCompany, a.btnShare)) {
            // Each button of both withdrawn jobs is tapped. The test requires only that nothing
            // throws and that the abroad screen ends up showing its empty layout.
            Ui.tap(b);
        }
        // The permission callback is also fed directly, to cover the place path without a loaded
        // job.
        a.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        Ui.waitFor(() -> a.itemEmptyLinear.getVisibility() == View.VISIBLE);
        Ui.settle(1000);
    }

    @Test
    public void jobsWithoutAdImagesScrollNothing() throws Exception {
        // Empty ad_images arrays give both jobs no banner images.
        store.find("positions", 1).add("ad_images", new JsonArray());
        store.find("positions", 7).add("ad_images", new JsonArray());
        start(1);
        open(0);
        open(1);
        // Six seconds give any scheduled banner scroll time to run. The test passes if nothing
        // throws.
        Ui.settle(6000);
    }

    @Test
    public void leavingBeforeTheJobLoadsDropsItsReply() throws Exception {
        start(1);
        JobDetailsActivity first = open(0);
        JobAbroadDetailsActivity abroad = open(1);
        ActivityController<JobDetailsActivity> d;
        ActivityController<JobAbroadDetailsActivity> a;
        // The stand-in answers nothing while the test holds its store.
        synchronized (store) {
            // Each screen is built, set up, paused, stopped and destroyed while the store lock is
            // held, so its load reply can only arrive after destroy.
            d = Robolectric.buildActivity(JobDetailsActivity.class, first.getIntent()).setup().pause().stop().destroy();
            a = Robolectric.buildActivity(JobAbroadDetailsActivity.class, abroad.getIntent()).setup().pause().stop().destroy();
        }
        Ui.settle(1000);
        // After destroy, both screens must have cleared mAutoTask.
        assertNull(d.get().mAutoTask);
        assertNull(a.get().mAutoTask);
    }
}
