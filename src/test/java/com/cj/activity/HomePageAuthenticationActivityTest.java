/*
 * Checks the authentication status screen, which asks driver/index for is_auth and audit, then
 * shows a status, stores flags in SPUtils or opens the next screen. status(isAuth, audit) builds
 * that reply. Pausing and resuming the same controller fetches it again, so each resume sees the
 * reply queued just before it. The tests treat is_auth 2 as under review, 1 as passed and 3 as
 * failed with per-field reasons, and a reply with a non-200 code leaves the not-authenticated
 * state.
 */
package com.cj.activity;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cj.AppTest;
import com.cj.app.AppConstant;
import com.cj.cjcx_app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageAuthenticationActivityTest extends AppTest {

    /**
     * The phone permission is granted before each test; the denial test shows that without it
     * setup starts a permission request first.
     */
    @Before
    public void grantPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    private static String status(int isAuth, String audit) {
        return ok("{\"driver\":{\"is_auth\":" + isAuth + ",\"audit\":" + audit + "}}");
    }

    @Test
    public void pendingReviewThenPassedOpensHome() {
        // While under review the authentication button is not clickable.
        reply("driver/index", status(2, "{}"));
        ActivityController<HomePageAuthenticationActivity> controller =
                Robolectric.buildActivity(HomePageAuthenticationActivity.class).setup();
        HomePageAuthenticationActivity activity = controller.get();
        assertEquals(TOKEN, sent("driver/index").get("token"));
        await(() -> text(activity, R.id.tv_type).equals("- 审核中 -"));
        assertEquals("您的认证正在加急审核中，请耐心等待", text(activity, R.id.tv_type_message));
        assertFalse(activity.findViewById(R.id.tv_authentication).isClickable());

        reply("driver/index", status(1, "{}"));
        // The resume fetches again; a passed result stores AUTHENTICATIONTYPE as true, finishes
        // this screen and opens HomePageActivity.
        controller.pause().resume();
        await(activity::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean(AppConstant.AUTHENTICATIONTYPE));
        assertEquals(HomePageActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void failureReasonsAreShownAndTheLowestFailedStepOpens() {
        // Preset to true so that the failure below can be seen setting it back to false.
        SPUtils.getInstance().put(AppConstant.AUTHENTICATIONTYPE, true);
        reply("driver/index", status(2, "{}"));
        ActivityController<HomePageAuthenticationActivity> controller =
                Robolectric.buildActivity(HomePageAuthenticationActivity.class).setup();
        HomePageAuthenticationActivity activity = controller.get();
        await(() -> text(activity, R.id.tv_type).equals("- 审核中 -"));
        // An earlier failure's card step is not redone after a later review fails elsewhere.
        reply("driver/index", status(3, "{\"card\":\"照片模糊\"}"));
        // The first failure names only the card field, so its reason alone appears in the toast.
        controller.pause().resume();
        awaitToast("认证失败 身份信息失败：照片模糊");
        // The "other" key adds no text; the car and crime reasons are joined in that order with no
        // separator, and the toast prefixes "认证失败 ".
        reply("driver/index", status(3, "{\"car\":\"车牌不符\",\"other\":\"x\",\"crime\":\"已过期\"}"));
        controller.pause().resume();
        String reasons = "车辆信息失败：车牌不符无犯罪证明信息失败：已过期";
        awaitToast("认证失败 " + reasons);
        assertEquals(reasons, text(activity, R.id.tv_type_message));
        assertEquals("- 审核失败 -", text(activity, R.id.tv_type));
        assertFalse(SPUtils.getInstance().getBoolean(AppConstant.AUTHENTICATIONTYPE));
        // A failure also sets AUTHENTIAGAIN.
        assertTrue(SPUtils.getInstance().getBoolean(AppConstant.AUTHENTIAGAIN));
        assertTrue(activity.findViewById(R.id.tv_authentication).isClickable());
        // The latest failure names car and crime, and the button opens Authentication2Activity.
        click(activity, R.id.tv_authentication);
        assertEquals(Authentication2Activity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void aPhoneRequestAfterAnEarlierDenialGoesOnPastTheRationale() {
        // Denied together with rationale true stands for a phone permission the user refused
        // before.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE, true);
        reply("driver/index", status(2, "{}"));
        Robolectric.buildActivity(HomePageAuthenticationActivity.class).setup();
        // The permission request runs in a UtilsTransActivity; building that activity from the
        // started intent carries the request forward.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UtilsTransActivity permissionScreen = Robolectric.buildActivity(UtilsTransActivity.class, request).setup().get();
        // A recorded request shows that the flow went on to ask for the permission instead of
        // stopping at the rationale.
        assertNotNull(shadowOf(permissionScreen).getLastRequestedPermission());
    }

    @Test
    public void serverErrorKeepsTheScreenAndANewDriverStartsAtStepZero() {
        // A body code of 400 turns the result text into a toast and leaves the screen open.
        reply("driver/index", "{\"code\":400,\"result\":\"系统维护中\"}");
        HomePageAuthenticationActivity activity =
                Robolectric.buildActivity(HomePageAuthenticationActivity.class).setup().get();
        awaitToast("系统维护中");
        assertEquals("- 未认证 -", text(activity, R.id.tv_type));
        // The personal centre stays blocked until the driver is authenticated.
        click(activity, R.id.lin_tocenter);
        assertEquals("请先认证", toast());
        // With no authentication data the button opens the first step, Authentication0Activity.
        click(activity, R.id.tv_authentication);
        assertEquals(Authentication0Activity.class.getName(), started(activity).getComponent().getClassName());
    }
}
