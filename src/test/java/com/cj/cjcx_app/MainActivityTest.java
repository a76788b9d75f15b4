/*
 * Tests the login screen: a login sent with the typed mobile and password, a stored login that
 * skips the form, a server error, and an empty mobile. A successful reply is kept whole in
 * preferences under LOGINMESSAGE and parsed into AppContext.baseLogingResult. The next screen
 * follows the AUTHENTICATIONTYPE flag: unset leads to the authentication screen, and true leads
 * straight home.
 */
package com.cj.cjcx_app;

import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cj.AppTest;
import com.cj.activity.AgreementActivity;
import com.cj.activity.HomePageActivity;
import com.cj.activity.HomePageAuthenticationActivity;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {
    /**
     * A success reply with token abc and user id 3, used both as a server reply and as a stored
     * login.
     */
    private static final String LOGIN = ok("{\"token\":\"abc\",\"user\":{\"id\":3}}");

    @Test
    public void loginStoresTheReplyAndOpensTheAuthenticationScreen() {
        reply("driver/login", LOGIN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.ed_password)).setText("123456");
        click(activity, R.id.tv_login);

        Map<String, String> form = sent("driver/login");
        assertEquals("13800000000", form.get("mobile"));
        assertEquals("123456", form.get("password"));
        // The screen finishes only after the reply arrives, so the test waits for that before
        // checking what was stored.
        await(activity::isFinishing);
        assertEquals(LOGIN, SPUtils.getInstance().getString(AppConstant.LOGINMESSAGE));
        assertEquals("abc", AppContext.baseLogingResult.getResult().getToken());
        assertEquals(HomePageAuthenticationActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void storedLoginOfAnAuthenticatedDriverGoesHomeAtOnce() {
        // With a stored login and the authenticated flag set, setup alone finishes the screen and
        // opens home without a login request; user id 3 shows the stored text was parsed.
        SPUtils.getInstance().put(AppConstant.LOGINMESSAGE, LOGIN);
        SPUtils.getInstance().put(AppConstant.AUTHENTICATIONTYPE, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(HomePageActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(3, AppContext.baseLogingResult.getResult().getUser().getId());
    }

    @Test
    public void wrongPasswordShowsTheServerText() {
        reply("driver/login", "{\"code\":400,\"result\":\"密码错误\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.ed_password)).setText("x");
        click(activity, R.id.tv_login);
        awaitToast("密码错误");
        // A failed login stores nothing, so the key still reads empty.
        assertEquals("", SPUtils.getInstance().getString(AppConstant.LOGINMESSAGE));
    }

    @Test
    public void emptyMobileIsRefusedAndTheAgreementOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no mobile typed, the login is refused before any request.
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        click(activity, R.id.tv_agreement);
        assertEquals(AgreementActivity.class.getName(), started(activity).getComponent().getClassName());
        // A second read finds nothing, so the refused login opened no screen and only the
        // agreement was started.
        assertNull(started(activity));
    }
}
