/*
 * Checks that the agreement screen shows the driver agreement text and closes from its back row.
 * It then checks that the settings screen's version row opens IntroduceActivity, which shows
 * "关于我们" and also closes. Each screen is built by Robolectric, and the intro screen is built from
 * the intent that settings started.
 */
package com.cj.activity;

import android.content.Intent;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgreementActivityTest extends AppTest {

    @Test
    public void agreementAndIntroductionShowTheirTextsAndClose() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The agreement body is expected as the third non-empty visible text in depth-first order
        // (index 2).
        assertTrue(texts(agreement.getWindow().getDecorView()).get(2).startsWith("司机用户协议"));
        click(agreement, R.id.lin_finish);
        assertTrue(agreement.isFinishing());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.lin_versioncode);
        Intent intent = started(setting);
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the screen gets whatever extras settings put on it.
        IntroduceActivity introduce = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        assertTrue(texts(introduce.getWindow().getDecorView()).contains("关于我们"));
        click(introduce, R.id.lin_finish);
        assertTrue(introduce.isFinishing());
    }
}
