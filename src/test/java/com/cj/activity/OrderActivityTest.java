/*
 * Tests the order list, a finished trip's order list and a single order's fare screen against
 * queued replies. trips(n) builds trips T1 to Tn, and requests() reads back the type and page of
 * every driver/orders request in the order sent, so tests can assert paging and tab switches.
 * order(...) and tripOrders(...) feed OrderFinishDetailsActivity, whose rows open
 * OrderFinishMessage. The tests cover row text, paging that stops at an empty page, a server
 * error, cancelled orders, fare arithmetic, and a screen destroyed while its request is still
 * running.
 */
package com.cj.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrderActivityTest extends AppTest {

    /**
     * start_time is "08:0" plus i, so i = 2 gives "08:02"; the times stay valid only up to nine
     * trips.
     */
    private static String trips(int n) {
        StringBuilder json = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            json.append(i > 1 ? "," : "").append("{\"trip_sn\":\"T").append(i).append("\",\"start_time\":\"08:0").append(i)
                    .append("\",\"start_city\":\"A市\",\"start_address\":\"东站\",\"dest_city\":\"B市\",\"dest_address\":\"西站\",")
                    .append("\"user_num\":3,\"order_num\":2,\"total_money\":\"90\"}");
        }
        return ok("[" + json + "]");
    }

    /** "type:page" of each driver/orders request. */
    private static List<String> requests() {
        List<String> out = new ArrayList<>();
        for (RecordedRequest r : SENT) {
            if (r.getPath().equals("/driver/orders")) {
                // Reading consumes an Okio Buffer, so the body is cloned to leave the recorded
                // request readable for later calls.
                String body = r.getBody().clone().readUtf8();
                // Each regex replaces the whole form body with one captured value, so
                // "type=finish&page=1" gives "finish:1" and an empty type with page 2 gives ":2".
                out.add(body.replaceAll(".*type=([^&]*).*", "$1") + ":" + body.replaceAll(".*page=([^&]*).*", "$1"));
            }
        }
        return out;
    }

    @Test
    public void tabsListTheirTripsAndOpenTheirDetails() {
        reply("driver/orders", trips(2));
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_recycle);
        // Four items means the page-2 request also brought back the two trips.
        await(() -> list.getAdapter().getItemCount() == 4); // the half-shown last row asks for page 2
        // Rows on the first tab start with the ongoing status label, then time, link, addresses,
        // counts and money.
        assertEquals(Arrays.asList("执行中", "08:02", "详情 >", "A市东站", "B市西站", "3人", "2单", "￥90"), texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        Intent trip = started(activity);
        assertEquals(OrderUnderwayActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("T2", trip.getStringExtra("sn"));

        reply("driver/orders", trips(1));
        // lin_ywc switches to the finished tab, which asks for type=finish from page 1, and its
        // rows open OrderFinishDetailsActivity.
        click(activity, R.id.lin_ywc);
        await(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).get(0).equals("已完成"));
        list.getChildAt(0).performClick();
        trip = started(activity);
        assertEquals(OrderFinishDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("T1", trip.getStringExtra("sn"));
        // Two pages of the first tab, then page 1 of the finished tab.
        assertEquals(Arrays.asList(":1", ":2", "finish:1"), requests());

        // A 500 on the third tab is the fourth request; the list ends empty and the loading dialog
        // closes.
        reply("driver/orders", new MockResponse().setResponseCode(500));
        click(activity, R.id.lin_wwc);
        await(() -> requests().size() == 4 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAnEmptyOne() {
        reply("driver/orders", trips(8));
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_recycle);
        await(() -> list.getChildCount() > 0);
        list.setItemViewCacheSize(0); // the last row binds again when scrolled back to
        // Queued as the reply to the page-2 request that scrolling to the last row triggers.
        reply("driver/orders", ok("[]"));
        list.scrollToPosition(7);
        await(() -> requests().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // Scrolling away and back rebinds the last row, yet no third request is sent: an empty
        // page stops further paging.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(":1", ":2"), requests());
        // The empty page adds no items and keeps the list visible, since earlier items remain.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // An empty first page on a tab hides the list and shows lin_noorder.
        reply("driver/orders", ok("[]"));
        click(activity, R.id.lin_ywc);
        await(() -> activity.findViewById(R.id.lin_noorder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * The tests use status 5 as finished and 9 as cancelled, and pay_status 1 as paid and 0 as
     * unpaid.
     */
    private static String order(String no, int status, int pay, String mobile, String reason) {
        return "{\"trip_no\":\"" + no + "\",\"status\":" + status + ",\"pay_status\":" + pay + ",\"start_time\":1700000000,"
                + "\"place_city_name\":\"A市\",\"place_city_address\":\"东站\",\"dest_city_name\":\"B市\",\"dest_city_address\":\"西站\","
                + "\"passenger\":2,\"money\":\"25.5\",\"total_money\":\"51\",\"discount_money\":\"5\",\"service_money\":\"2\","
                + "\"remark\":\"\",\"reason\":\"" + reason + "\",\"user\":{\"face\":\"\",\"mobile\":\"" + mobile + "\"}}";
    }

    /**
     * Opens the details of trip T1 with the given orders, waits for rows and checks that T1 was
     * sent as trip_sn.
     */
    private static RecyclerView tripOrders(String... orders) {
        reply("driver/tripOrders", ok("[" + String.join(",", orders) + "]"));
        OrderFinishDetailsActivity activity = Robolectric.buildActivity(OrderFinishDetailsActivity.class,
                new Intent().putExtra("sn", "T1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle);
        await(() -> list.getChildCount() > 0);
        assertEquals("T1", sent("driver/tripOrders").get("trip_sn"));
        return list;
    }

    @Test
    public void finishedTripListsItsOrdersAndOpensOne() {
        RecyclerView list = tripOrders(order("N1", 5, 1, "13812345678", ""), order("N2", 5, 0, "12345", ""));
        // An 11-digit mobile shows its last four digits after "尾号", while the 5-digit one below is
        // shown whole.
        List<String> row = texts(list.getChildAt(0));
        row.remove(2); // the start time
        assertEquals(Arrays.asList("尾号5678", "已支付", "A市东站", "B市西站", "乘车人数：", "2人", "￥51", "备注：无", "查看详情 >"), row);
        assertEquals(Arrays.asList("尾号12345", "未支付"), texts(list.getChildAt(1)).subList(0, 2));
        list.getChildAt(0).performClick();
        // The row's context is the details activity, which is where the started intent is
        // recorded.
        Intent intent = started((OrderFinishDetailsActivity) list.getContext());
        assertEquals(OrderFinishMessage.class.getName(), intent.getComponent().getClassName());

        reply("driver/order", ok(order("N1", 5, 1, "13812345678", "")));
        OrderFinishMessage activity = Robolectric.buildActivity(OrderFinishMessage.class, intent).setup().get();
        await(() -> text(activity, R.id.tv_pay_type).equals("已支付"));
        assertEquals("N1", sent("driver/order").get("trip_no"));
        // The total here is passenger times money, 2 × 25.5 = 51.0, while discount, service and
        // must-pay amounts show the reply's strings with "元".
        assertEquals("￥51.0", text(activity, R.id.tv_money));
        assertEquals("51.0元", text(activity, R.id.tv_message_order_money));
        assertEquals("5元", text(activity, R.id.tv_message_order_discounts_money));
        assertEquals("51元", text(activity, R.id.tv_message_order_must_money));
        assertEquals("2元", text(activity, R.id.tv_message_order_service_charge));
        assertEquals("尾号5678", text(activity, R.id.tv_phone));
    }

    @Test
    public void cancelledOrderShowsItsReasonAndOpensNothing() {
        // A cancelled row shows its reason, or "无" when the reason is empty.
        RecyclerView list = tripOrders(order("N1", 9, 0, "13812345678", "临时有事"), order("N2", 9, 0, "13812345678", ""));
        List<String> row = texts(list.getChildAt(0));
        assertEquals(Arrays.asList("已取消", "取消原因：临时有事"), Arrays.asList(row.get(1), row.get(row.size() - 1)));
        assertEquals("取消原因：无", texts(list.getChildAt(1)).get(row.size() - 1));
        list.getChildAt(0).performClick();
        // Clicking a cancelled row starts nothing.
        assertNull(started((OrderFinishDetailsActivity) list.getContext()));
    }

    @Test
    public void detailFareIsExactAndALeftDetailLoadsNothing() throws Exception {
        Intent intent = new Intent().putExtra("trip_no", "N1");
        // Changes passengers to 3 and money to 19.9, so the fare must be 3 × 19.9 shown as "￥59.7"
        // with no floating-point tail.
        String order = ok(order("N1", 5, 0, "13812345678", "").replace("2,\"money\":\"25.5", "3,\"money\":\"19.9"));
        reply("driver/order", order);
        OrderFinishMessage activity = Robolectric.buildActivity(OrderFinishMessage.class, intent).setup().get();
        // "￥0" is shown until the reply is handled.
        await(() -> !text(activity, R.id.tv_money).equals("￥0"));
        assertEquals("￥59.7", text(activity, R.id.tv_money));

        // The reply headers are delayed 200 ms, so the response arrives after the screen is
        // destroyed.
        reply("driver/order", new MockResponse().setBody(order).setHeadersDelay(200, TimeUnit.MILLISECONDS));
        Robolectric.buildActivity(OrderFinishMessage.class, intent).setup().pause().stop().destroy();
        // Waiting past the delay and then draining the main looper runs any late callback against
        // the destroyed screen; the test passes when nothing throws.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
    }
}
