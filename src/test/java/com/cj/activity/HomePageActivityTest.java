/*
 * Drives the driver home screen under Robolectric against queued server replies, and checks what
 * it renders, what it sends and which screens it starts. home(status) builds a driver/index reply
 * whose driving_status picks the on-duty or resting layout, with the two trips from TRIPS filling
 * the on-duty list. The first test switches duty through driver/setStatus and follows the
 * navigation links. The others feed each stored push type through getWebStockShowDialog, end every
 * screen on a 403, expect a replaced default crash handler once permissions are granted, and
 * expect the loading dialog to close when a resume finds no login result.
 */
package com.cj.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cj.AppTest;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.cjcx_app.MainActivity;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageActivityTest extends AppTest {
    /**
     * Two trips on the same route; each row joins city and address and formats the counts and
     * money, so S1 shows "合肥南站", "3人", "2单" and "￥90".
     */
    private static final String TRIPS = "[{\"trip_sn\":\"S1\",\"start_time\":\"08:30\",\"start_city\":\"合肥\",\"start_address\":\"南站\","
            + "\"dest_city\":\"六安\",\"dest_address\":\"北站\",\"user_num\":3,\"order_num\":2,\"total_money\":\"90\"},"
            + "{\"trip_sn\":\"S2\",\"start_time\":\"14:00\",\"start_city\":\"合肥\",\"start_address\":\"西站\","
            + "\"dest_city\":\"六安\",\"dest_address\":\"东站\",\"user_num\":1,\"order_num\":1,\"total_money\":\"30\"}]";

    /**
     * The first test treats driving_status 1 as on duty and 0 as resting; each tags pair is shown
     * as name(count), so ["准时","3"] becomes "准时(3)".
     */
    private static String home(int status) {
        return ok("{\"driver\":{\"nickname\":\"王师傅\",\"face\":\"\",\"driving_status\":" + status + ",\"evaluate\":\"4.9\","
                + "\"line\":{\"start_city\":\"合肥\",\"dest_city\":\"六安\"},\"tags\":[[\"准时\",\"3\"],[\"车净\",\"2\"]]},"
                + "\"today\":{\"order\":5,\"passenger\":9,\"income\":\"320.5\"},\"trip\":" + TRIPS + "}");
    }

    /**
     * The tall qualifier lets the RecyclerView lay out both trip rows, so getChildAt(1) below
     * returns a view.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void homeShowsTheDriverAndTripsAndTogglesDuty() {
        reply("driver/index", home(1));
        reply("driver/setStatus", ok("\"收车成功\""));
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertEquals(TOKEN, sent("driver/index").get("token"));
        // The reply arrives asynchronously, so the test waits for the status label before reading
        // any text.
        await(() -> text(activity, R.id.tv_rest).equals("接单中"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("王师傅", "合肥", "六安", "5\n今日订单数", "9\n今日乘客",
                "320.5\n今日收益", "收车", "08:30", "合肥南站", "六安北站", "3人", "2单", "￥90", "14:00", "合肥西站", "￥30")));
        // The on-duty reply sets AppContext.startSendPingPong; the resting reply later clears it.
        assertTrue(AppContext.startSendPingPong);
        RecyclerView trips = activity.findViewById(R.id.order_recycle);
        // The second row carries trip S2, and its sn extra is what the started screen receives.
        trips.getChildAt(1).performClick();
        assertEquals("S2", started(activity).getStringExtra("sn"));

        // Queued before the click because the home data is fetched again after setStatus, and that
        // reload must see the resting status.
        reply("driver/index", home(0));
        click(activity, R.id.tv_drawout);
        // Going off duty from on duty sends status "0".
        assertEquals("0", sent("driver/setStatus").get("status"));
        awaitToast("收车成功");
        await(() -> text(activity, R.id.tv_rest).equals("休息中"));
        shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("出车", "我的评价", "4.9分", "准时(3)", "车净(2)")));
        // The trip list is hidden while the driver is resting.
        assertEquals(View.GONE, trips.getVisibility());
        assertFalse(AppContext.startSendPingPong);

        click(activity, R.id.lin_tocenter);
        Intent center = started(activity);
        assertEquals(PersonalCenterActivity.class.getName(), center.getComponent().getClassName());
        // The nickname from the home reply travels to the personal centre as the "name" extra.
        assertEquals("王师傅", center.getStringExtra("name"));
        click(activity, R.id.lin_myevaluate);
        assertEquals(EvaluateActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void eachStoredPushTypeShowsItsDialog() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Each of these types fills tv_message with notify_msg; only trip_finish prefixes it with
        // "行程单号：", the trip_no and ";".
        for (String type : new String[]{"remove", "reform", "trip_cancel", "trip_cancel_designate", "trip_finish"}) {
            AppContext.AppWebMessage = "{\"notify_type\":\"" + type + "\",\"notify_msg\":\"消息\",\"trip_no\":\"N9\"}";
            activity.getWebStockShowDialog();
            assertEquals(type.equals("trip_finish") ? "行程单号：N9;消息" : "消息", dialogText(R.id.tv_message));
            // A handled message is consumed: AppWebMessage is reset to "" after its dialog is
            // shown.
            assertEquals("", AppContext.AppWebMessage);
        }
        // The "new" type uses another dialog: order_num fills tv_number_order, and its confirm
        // button opens OrderUnderwayActivity with trip_sn as "sn".
        AppContext.AppWebMessage = "{\"notify_type\":\"new\",\"notify_msg\":\"新订单\",\"trip_sn\":\"S7\",\"order_num\":2}";
        activity.getWebStockShowDialog();
        assertEquals("您有2个新订单", dialogText(R.id.tv_number_order));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_iamok).performClick();
        Intent trip = started(activity);
        assertEquals(OrderUnderwayActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("S7", trip.getStringExtra("sn"));

        // An unknown type shows no dialog and leaves AppWebMessage as it was, so the latest dialog
        // must stay the same object.
        Dialog last = ShadowDialog.getLatestDialog();
        AppContext.AppWebMessage = "{\"notify_type\":\"other\",\"notify_msg\":\"x\"}";
        activity.getWebStockShowDialog();
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals("{\"notify_type\":\"other\",\"notify_msg\":\"x\"}", AppContext.AppWebMessage);
    }

    @Test
    public void forbiddenHomeReplyEndsEverySessionScreenAndOpensLogin() {
        reply("driver/index", new MockResponse().setResponseCode(403));
        // A stored login message, so the test can see the 403 handling clear it.
        SPUtils.getInstance().put(AppConstant.LOGINMESSAGE, "{}");
        // A second screen opened first proves that the 403 finishes every open screen, not only
        // the home screen.
        AgreementActivity other = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        awaitToast("请重新登录");
        assertTrue(home.isFinishing() && other.isFinishing());
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString(AppConstant.LOGINMESSAGE));
    }

    @Test
    public void grantedPermissionsInstallTheCrashHandler() {
        // Saved so the finally block can restore it and later tests do not run with the handler
        // the activity installs.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        try {
            Robolectric.buildActivity(HomePageActivity.class).setup();
            assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void resumingWithoutLoginClosesTheLoadingDialog() {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // Right after setup the latest dialog is the loading dialog, and it closes once the first
        // load completes.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // With no stored login result, the next resume cannot fetch data and shows the error
        // toast.
        AppContext.baseLogingResult = null;
        home.pause().resume();
        awaitToast("获取数据异常");
        assertFalse(loading.isShowing());
    }

    /**
     * Reads a TextView from the most recently shown dialog, which is how the tests see each push
     * dialog's text.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
