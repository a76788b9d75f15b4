/*
 * Opens the personal center with a name extra and checks that the name is shown and that the
 * orders, wallet and settings rows each start their own screen.
 */
package com.cj.activity;

import android.content.Intent;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class PersonalCenterActivityTest extends AppTest {

    @Test
    public void showsTheNameAndItsRowsOpenOrdersWalletAndSettings() {
        // tv_name is expected to read back exactly the name extra.
        Intent intent = new Intent().putExtra("pic", "").putExtra("name", "王师傅");
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        assertEquals("王师傅", text(activity, R.id.tv_name));
        click(activity, R.id.rel_myorder);
        assertEquals(OrderActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.rel_mywallet);
        assertEquals(WalletActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.rel_setting);
        assertEquals(SettingActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
