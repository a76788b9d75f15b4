/*
 * Tests the trip-in-progress screen, which loads a trip's orders from driver/trip for its "sn"
 * extra, shows one row per order with a panel chosen by status and arrive_time, and moves orders
 * on with slide controls. The helpers build orders, grant location, set the last known GPS
 * location, lay the window out at 1080×4000 so rows exist, and drag a slider to its end. The tests
 * check row text, each swipe's request and follow-up, the dial, navigation and map intents, phone
 * masking, release of the location client on destroy, and a refused swipe.
 */
package com.cj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderUnderwayActivityTest extends AppTest {

    /** One order of a trip: trip_no "T"+n, pickup at 30+n,120 and destination at 40+n,121. */
    static String order(int n, int status, int arrive, int pay, String mobile) {
        // total_money is "8" plus n and contact_mobile ends in n, so order 1 costs "81" and dials
        // 13900000001.
        return "{\"trip_no\":\"T" + n + "\",\"status\":" + status + ",\"arrive_time\":" + arrive
                + ",\"pay_status\":" + pay + ",\"start_time\":0,\"place_city_name\":\"苏州\",\"place_city_address\":\"站"
                + n + "\",\"place_lat\":" + (30 + n) + ",\"place_lng\":120,\"dest_city_name\":\"上海\",\"dest_city_address\":\"港"
                + n + "\",\"dest_lat\":" + (40 + n) + ",\"dest_lng\":121,\"passenger\":" + n + ",\"total_money\":\"8" + n
                + "\",\"remark\":\"\",\"reason\":\"堵车\",\"contact_mobile\":\"1390000000" + n + "\",\"user\":{\"mobile\":\"" + mobile + "\"}}";
    }

    static String orders(String... orders) {
        return ok("[" + String.join(",", orders) + "]");
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The phone's last known fix. */
    static void fix(double lat, double lng) {
        // Stored on the LocationManager shadow as the GPS provider's last known location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Measuring and laying out at a fixed size makes the RecyclerView create its rows, so
     * findViewByPosition returns views and sliders get real widths.
     */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** Drags the slider's handle to the right end and lets it go. */
    static void swipe(View slider) {
        // Half the handle's width; the drag starts at the handle's centre.
        float handle = ((ViewGroup) slider).getChildAt(0).getWidth() / 2f;
        float y = slider.getHeight() / 2f;
        // Half a handle past the right edge, so the drag is sure to reach the end.
        float end = slider.getWidth() + handle;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, handle, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, end, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end, y, 0));
    }

    private OrderUnderwayActivity open(String reply) {
        reply("driver/trip", reply);
        OrderUnderwayActivity activity = Robolectric.buildActivity(OrderUnderwayActivity.class,
                new Intent().putExtra("sn", "S9")).setup().get();
        RecyclerView list = activity.findViewById(R.id.underwayrecycle);
        // The adapter is only set once the driver/trip reply is handled.
        await(() -> list.getAdapter() != null);
        layout(activity);
        return activity;
    }

    private static View row(Activity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.underwayrecycle)).getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void showsTheTripsOrdersAndSwipesThemOn() {
        grantLocation();
        fix(29.5, 119.5);
        // Status 1 with arrive_time 0 expects the arrive slider, status 1 with an arrive time the
        // pick-up slider, and status 2 the finish slider.
        String reply = orders(order(1, 1, 0, 0, "13800001111"), order(2, 1, 1700000000, 0, "13800002222"),
                order(3, 2, 1700000000, 0, "13800003333"));
        OrderUnderwayActivity activity = open(reply);
        assertEquals("S9", sent("driver/trip").get("trip_sn"));
        // Loading the trip also reports it through driver/tripGot with the same sn.
        assertEquals("S9", sent("driver/tripGot").get("trip_sn"));
        View[] rows = {row(activity, 0), row(activity, 1), row(activity, 2)};
        List<String> first = texts(rows[0]);
        assertTrue(first.toString(), first.containsAll(Arrays.asList("尾号1111", "苏州站1", "上海港1", "1人", "￥81", "滑动确认到达")));
        assertTrue(texts(rows[1]).contains("滑动接到乘客"));
        assertTrue(texts(rows[2]).contains("滑动结束行程"));

        reply("driver/arrive", ok("\"ok\""));
        // Cleared so that the driver/trip request found below proves a reload after the arrive
        // call.
        SENT.clear();
        swipe(rows[0].findViewById(R.id.swipe_right2));
        assertEquals("T1", sent("driver/arrive").get("trip_no"));
        assertEquals("S9", sent("driver/trip").get("trip_sn"));
        reply("driver/receive", ok("\"ok\""));
        swipe(rows[1].findViewById(R.id.swipe_right1));
        assertEquals("T2", sent("driver/receive").get("trip_no"));
        reply("driver/finish", ok("\"ok\""));
        swipe(rows[2].findViewById(R.id.swipe_right3));
        assertEquals("T3", sent("driver/finish").get("trip_no"));
        // Finishing opens the details screen asynchronously, passing trip_no and the whole
        // driver/trip reply as resultMessage.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = started(activity);
        assertEquals(OrderUnderwayMessageDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("T3", details.getStringExtra("trip_no"));
        assertEquals(reply, details.getStringExtra("resultMessage"));

        // The dial intent uses contact_mobile, not the user's mobile.
        rows[0].findViewById(R.id.rel_phone).performClick();
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        rows[0].findViewById(R.id.rel_dh).performClick();
        // The first row's route starts from the phone's location (29.5).
        assertEquals("29.5", started(activity).getData().getQueryParameter("slat"));
        // The third row's route goes from its pickup "站3" to its destination latitude 40 + 3,
        // shown as "43.0".
        rows[2].findViewById(R.id.rel_dh).performClick();
        Intent route = started(activity);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("站3", route.getData().getQueryParameter("sname"));
        assertEquals("43.0", route.getData().getQueryParameter("dlat"));
        // lin_gotonext opens a screen with that order's trip_no.
        rows[1].findViewById(R.id.lin_gotonext).performClick();
        assertEquals("T2", started(activity).getStringExtra("trip_no"));
        click(activity, R.id.lin_tomap);
        Intent map = started(activity);
        assertEquals(GaoDeLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(reply, map.getStringExtra("resultMessage"));
        assertEquals("S9", map.getStringExtra("sn"));
    }

    @Test
    public void statusAndArriveTimeChooseThePanelAndPhonesAreMasked() {
        grantLocation();
        OrderUnderwayActivity activity = open(orders(order(1, 1, 0, 0, "13800001111"),
                order(2, 1, 5, 0, "1380000"), order(3, 2, 5, 0, "13800003333"), order(4, 3, 5, 1, "13800004444"),
                order(5, 3, 5, 0, "13800005555"), order(6, 9, 0, 0, "13800006666")));
        // Expected panels: status 1 without arrive_time fam_two, with it fam_one, status 2
        // fam_three, status 3 rel_four whatever the payment, status 9 rel_five; each row shows
        // exactly one.
        int[] panels = {R.id.fam_two, R.id.fam_one, R.id.fam_three, R.id.rel_four, R.id.rel_four, R.id.rel_five};
        int[] all = {R.id.fam_one, R.id.fam_two, R.id.fam_three, R.id.rel_four, R.id.rel_five};
        // Labels follow pay_status, except the cancelled row, which shows its own label.
        String[] labels = {"未支付", "未支付", "未支付", "已支付", "未支付", "已取消"};
        for (int i = 0; i < panels.length; i++) {
            View row = row(activity, i);
            for (int id : all) {
                assertEquals("row " + i, id == panels[i], row.findViewById(id).getVisibility() == View.VISIBLE);
            }
            assertTrue(texts(row).contains(labels[i]));
        }
        assertTrue(texts(row(activity, 5)).contains("取消原因：堵车"));
        assertTrue(texts(row(activity, 0)).contains("尾号1111"));
        // A 7-digit mobile is shown whole after "尾号".
        assertTrue(texts(row(activity, 1)).contains("尾号1380000"));
        // A cancelled row's lin_gotonext opens nothing.
        row(activity, 5).findViewById(R.id.lin_gotonext).performClick();
        assertNull(started(activity));
    }

    @Test
    public void closingTheScreenReleasesTheLocationClient() {
        grantLocation();
        // Destroyed straight after setup, before any location is set.
        OrderUnderwayActivity activity = Robolectric.buildActivity(OrderUnderwayActivity.class,
                new Intent().putExtra("sn", "S9")).setup().destroy().get();
        fix(29.5, 119.5);
        // A start after destroy leaves driverlat at 0, so no location reaches the closed screen.
        activity.mLocationClient.startLocation();
        assertEquals(0, activity.driverlat, 0);
    }

    @Test
    public void aRefusedSwipeShowsTheServerTextAndOpensNothing() {
        grantLocation();
        OrderUnderwayActivity activity = open(orders(order(1, 2, 5, 0, "13800001111"), order(2, 2, 5, 0, "13800002222")));
        // A code-400 reply to finish shows the server's result text as a toast and opens no
        // details screen.
        reply("driver/finish", "{\"code\":400,\"result\":\"行程未开始\"}");
        swipe(row(activity, 1).findViewById(R.id.swipe_right3));
        assertEquals("T2", sent("driver/finish").get("trip_no"));
        awaitToast("行程未开始");
        assertNull(started(activity));
    }
}
