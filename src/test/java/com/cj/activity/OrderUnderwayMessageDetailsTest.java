/*
 * Drives the trip-details screen through its order states against canned driver/order replies,
 * checking what it shows and where its buttons lead. open gives the activity a trip number and the
 * orders list wrapped as the result of resultMessage, and the screen then requests driver/order
 * for that trip. order builds such a reply from a status, a pay status and a mobile, and keeps
 * every other field fixed. Later replies are swapped in and a WebSocketEventMessage is posted on
 * the default EventBus, after which the screen loads again and redraws its panels.
 */
package com.cj.activity;

import android.content.Intent;
import android.view.View;

import com.cj.AppTest;
import com.cj.bean.WebSocketEventMessage;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderUnderwayMessageDetailsTest extends AppTest {
    /**
     * The fixed money fields give a total of 35, a discount of 2.5, a service fee of 3.5 and a
     * fare of 12.5, which the first test reads back.
     */
    private static String order(int status, int pay, String mobile) {
        return ok("{\"status\":" + status + ",\"pay_status\":" + pay + ",\"start_time\":1700000000,\"place_city_name\":\"合肥\","
                + "\"place_city_address\":\"南站\",\"dest_city_name\":\"六安\",\"dest_city_address\":\"北站\",\"passenger\":3,"
                + "\"money\":\"12.5\",\"total_money\":\"35\",\"discount_money\":\"2.5\",\"service_money\":\"3.5\",\"remark\":\"\","
                + "\"user\":{\"face\":\"\",\"mobile\":\"" + mobile + "\"}}");
    }

    private static OrderUnderwayMessageDetails open(String orders) {
        Intent intent = new Intent().putExtra("trip_no", "N1").putExtra("resultMessage", "{\"result\":" + orders + "}");
        return Robolectric.buildActivity(OrderUnderwayMessageDetails.class, intent).setup().get();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with that id, so panel states can be
     * compared directly.
     */
    private static int shown(OrderUnderwayMessageDetails activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void paidOrderShowsTheTripAndGoesOffDuty() {
        reply("driver/order", order(3, 1, "13812345678"));
        reply("driver/setStatus", ok("\"收车成功\""));
        // Two orders are passed, and that is what brings up the 下一位乘客 button; the request still
        // goes out only for N1, the trip_no extra.
        OrderUnderwayMessageDetails activity = open("[{\"trip_no\":\"N1\"},{\"trip_no\":\"N2\"}]");
        assertEquals("N1", sent("driver/order").get("trip_no"));
        await(() -> text(activity, R.id.tv_paytype_message).equals("已支付"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The 11-digit mobile shows as its last four digits, and ￥37.5 is total_money 35 plus
        // discount_money 2.5 from this reply.
        assertTrue(shown.toString(), shown.containsAll(List.of("尾号5678", BaseUtils.toTime(1700000000L), "合肥南站",
                "六安北站", "3人", "￥37.5", "备注：无", "12.5元", "2.5元", "35元", "3.5元", "继续接单", "收车", "下一位乘客")));

        // Continuing goes home at once, while 收车 first posts status 0 to driver/setStatus and only
        // starts the home screen after that reply, hence the wait.
        click(activity, R.id.tv_jxjd);
        assertEquals(HomePageActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.tv_sc);
        assertEquals("0", sent("driver/setStatus").get("status"));
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] home = new Intent[1];
        await(() -> (home[0] = started(activity)) != null);
        assertEquals(HomePageActivity.class.getName(), home[0].getComponent().getClassName());
    }

    @Test
    public void underwayThenUnpaidOrderShowsItsPanels() {
        // An 8-digit mobile is shown whole as 尾号05511234, unlike the 11-digit one cut to 5678;
        // status 1 keeps both pay panels and the next-passenger button hidden.
        reply("driver/order", order(1, 0, "05511234"));
        OrderUnderwayMessageDetails activity = open("[{\"trip_no\":\"N1\"}]");
        await(() -> text(activity, R.id.tv_phone).equals("尾号05511234"));
        assertEquals("未支付", text(activity, R.id.tv_paytype_message));
        for (int id : new int[]{R.id.lin_payno, R.id.lin_payok, R.id.tv_nextperson}) {
            assertEquals(View.GONE, shown(activity, id));
        }

        // Status 3 while unpaid shows the unpaid panel; the posted event makes the screen fetch
        // driver/order again, so the changed phone text proves the reload.
        reply("driver/order", order(3, 0, "13812345678"));
        EventBus.getDefault().post(new WebSocketEventMessage());
        await(() -> text(activity, R.id.tv_phone).equals("尾号5678"));
        assertEquals("未支付", text(activity, R.id.tv_paytype_message));
        assertEquals(View.VISIBLE, shown(activity, R.id.lin_payno));
        assertEquals(View.GONE, shown(activity, R.id.lin_payok));
        click(activity, R.id.tv_remind);
        assertEquals("已提醒该乘客！", toast());

        // Once paid, the panels swap: the unpaid one hides and the paid one shows.
        reply("driver/order", order(3, 1, "13812345678"));
        EventBus.getDefault().post(new WebSocketEventMessage());
        await(() -> text(activity, R.id.tv_paytype_message).equals("已支付"));
        assertEquals(View.GONE, shown(activity, R.id.lin_payno));
        assertEquals(View.VISIBLE, shown(activity, R.id.lin_payok));
    }
}
