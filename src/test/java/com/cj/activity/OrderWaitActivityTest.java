/*
 * Opens the waiting-orders screen with no extras or server replies, lays it out, and checks its
 * eight rows and that the start button opens OrderUnderwayActivity.
 */
package com.cj.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class OrderWaitActivityTest extends AppTest {

    @Test
    public void listsEightWaitingRowsAndStartsTheTrip() {
        OrderWaitActivity activity = Robolectric.buildActivity(OrderWaitActivity.class).setup().get();
        // A RecyclerView has no child views until it is measured and laid out, so the row count
        // depends on this.
        OrderUnderwayActivityTest.layout(activity);
        RecyclerView list = activity.findViewById(R.id.recycle);
        assertEquals(8, list.getChildCount());
        // The eighth row, at index 7, shows that index in its time text.
        assertEquals("[时间：7, 待出发]", texts(list.getChildAt(7)).toString());
        click(activity, R.id.tv_startorder);
        assertEquals(OrderUnderwayActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
