/*
 * Checks that the ratings screen requests driver/evaluate with the token and shows the total
 * count, grade, star icons and tag chips. With a star value of "4.8", the first four stars are
 * expected to use start_o and the fifth start_g. Each tag pair [name, count] is expected as a chip
 * reading "name(count)".
 */
package com.cj.activity;

import android.widget.ImageView;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EvaluateActivityTest extends AppTest {

    @Test
    public void showsTotalGradeLitStarsAndTags() {
        reply("driver/evaluate", ok("{\"total\":12,\"star\":\"4.8\",\"tags\":[[\"准时\",\"3\"],[\"干净\",\"5\"]]}"));
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        await(() -> text(activity, R.id.tv_grade).equals("4.8"));
        assertEquals(TOKEN, sent("driver/evaluate").get("token"));
        assertEquals("乘客评价(12)", text(activity, R.id.tv_evaluate_number));
        int[] stars = new int[5];
        int[] ids = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5};
        for (int i = 0; i < 5; i++) {
            // The shadow reports which drawable resource each star's background was created from.
            stars[i] = shadowOf(((ImageView) activity.findViewById(ids[i])).getBackground()).getCreatedFromResId();
        }
        int o = R.drawable.start_o;
        assertEquals(Arrays.toString(new int[] {o, o, o, o, R.drawable.start_g}), Arrays.toString(stars));
        assertEquals(Arrays.asList("准时(3)", "干净(5)"), texts(activity.findViewById(R.id.lineBreakLayout)));
    }
}
