/*
 * Tests the trip map screen for several passengers. Orders come from the resultMessage extra, and
 * the screen shows a header per passenger, a bottom panel for the selected order and start and end
 * markers for that order. Swiping on the panel posts driver/arrive or driver/finish with the
 * order's trip_no and then reloads driver/trip with the sn extra; a finish opens the order
 * details. The order builders, layout and swipe gestures are shared with
 * OrderUnderwayActivityTest.
 */
package com.cj.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.cj.activity.OrderUnderwayActivityTest.fix;
import static com.cj.activity.OrderUnderwayActivityTest.grantLocation;
import static com.cj.activity.OrderUnderwayActivityTest.layout;
import static com.cj.activity.OrderUnderwayActivityTest.order;
import static com.cj.activity.OrderUnderwayActivityTest.orders;
import static com.cj.activity.OrderUnderwayActivityTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GaoDeLocationActivityTest extends AppTest {

    private static View bottom(GaoDeLocationActivity activity) {
        // The screen replaces this child when it refreshes, so comparing the view's identity
        // detects a redraw.
        return ((ViewGroup) activity.findViewById(R.id.lin_add_bottom)).getChildAt(0);
    }

    /** The panel the bottom bar shows, by its id. */
    private static int panel(GaoDeLocationActivity activity) {
        // Returns the first visible panel of the four ids, or 0 if none is visible.
        for (int id : new int[]{R.id.fam_one, R.id.fam_two, R.id.fam_three, R.id.rel_four}) {
            if (bottom(activity).findViewById(id).getVisibility() == View.VISIBLE) {
                return id;
            }
        }
        return 0;
    }

    /** Title and latitude of each marker on the map. */
    private static List<String> markers(GaoDeLocationActivity activity) {
        // Idling first applies pending map updates. Each entry is the title followed by the
        // latitude, for example "起点31.0".
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        for (Marker m : ((MapView) activity.findViewById(R.id.gaodemap)).getMap().getMapScreenMarkers()) {
            out.add(m.getTitle() + m.getPosition().latitude);
        }
        return out;
    }

    @Test
    public void showsEachPassengerWithRouteAndMovesTheirOrder() {
        grantLocation();
        String message = orders(order(1, 1, 0, 0, "13800001111"), order(2, 1, 5, 0, "1380000"),
                order(3, 2, 5, 0, "13800003333"), order(4, 3, 5, 1, "13800004444"));
        reply("driver/trip", message);
        GaoDeLocationActivity activity = Robolectric.buildActivity(GaoDeLocationActivity.class,
                new Intent().putExtra("resultMessage", message).putExtra("sn", "S9")).setup().get();
        for (int id : new int[]{R.id.lin_hand_one, R.id.lin_hand_two, R.id.lin_hand_three, R.id.lin_hand_four}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The 11-digit number shows only its last four digits, while the 7-digit one is expected
        // shown whole.
        assertEquals("尾号:1111", text(activity, R.id.tv_hand_one));
        assertEquals("尾号:1380000", text(activity, R.id.tv_hand_two));
        assertEquals("苏州站1", text(activity, R.id.tv_start));
        assertEquals("[起点31.0, 终点41.0]", markers(activity).toString());
        assertEquals(R.id.fam_two, panel(activity));

        reply("driver/arrive", ok("\"ok\""));
        // The panel is laid out first so the swipe view has a size to swipe across.
        layout(activity);
        View before = bottom(activity);
        swipe(before.findViewById(R.id.swipe_right2));
        assertEquals("T1", sent("driver/arrive").get("trip_no"));
        assertEquals("S9", sent("driver/trip").get("trip_sn"));
        // Waits until the refresh after arrival replaces the bottom bar's child.
        await(() -> bottom(activity) != before);

        // Tapping headers switches the panel: second to fam_one, fourth to rel_four, third to
        // fam_three. The end text and markers then follow order 3.
        click(activity, R.id.lin_hand_two);
        assertEquals(R.id.fam_one, panel(activity));
        click(activity, R.id.lin_hand_four);
        assertEquals(R.id.rel_four, panel(activity));
        click(activity, R.id.lin_hand_three);
        assertEquals(R.id.fam_three, panel(activity));
        assertEquals("上海港3", text(activity, R.id.tv_end));
        assertEquals("[起点33.0, 终点43.0]", markers(activity).toString());

        reply("driver/finish", ok("\"ok\""));
        layout(activity);
        swipe(bottom(activity).findViewById(R.id.swipe_right3));
        assertEquals("T3", sent("driver/finish").get("trip_no"));
        // Waits for the details start before started() consumes the intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = started(activity);
        assertEquals(OrderUnderwayMessageDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("T3", details.getStringExtra("trip_no"));

        click(activity, R.id.rel_phone);
        assertEquals("tel:13900000003", started(activity).getDataString());
        click(activity, R.id.rel_dh);
        Intent route = started(activity);
        // The navigation intent's URI carries the chosen order's end name and latitude as query
        // parameters.
        assertEquals("站3", route.getData().getQueryParameter("sname"));
        assertEquals("43.0", route.getData().getQueryParameter("dlat"));
        click(activity, R.id.lin_gotonext);
        Intent next = started(activity);
        assertEquals("T3", next.getStringExtra("trip_no"));
        // Next hands on the trip number and the same resultMessage.
        assertEquals(message, next.getStringExtra("resultMessage"));
    }

    @Test
    public void closingTheMapReleasesTheLocationClient() {
        grantLocation();
        GaoDeLocationActivity activity = Robolectric.buildActivity(GaoDeLocationActivity.class,
                new Intent().putExtra("resultMessage", orders(order(1, 1, 0, 0, "1")))).setup().destroy().get();
        fix(29.5, 119.5);
        activity.mLocationClient.startLocation();
        assertEquals(0, activity.driverlat, 0);
    }
}
