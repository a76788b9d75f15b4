/*
 * Drives the driver verification flow through screens Authentication0 to Authentication4. Each
 * data step checks its fields, uploads camera photos to upload/pic and hands over to the next
 * step, and step 3 posts every saved field to driver/auth. photo() fakes the camera: it writes a
 * JPEG to the file the capture intent names, returns RESULT_OK and waits for the upload toast.
 * refused() clicks next and reads the validation toast at once. The tests cover the full path,
 * each step's refusals in the order they are checked, a server refusal, and the redo flow in which
 * AppContext.authenticationAgainlist decides which steps are revisited.
 */
package com.cj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cj.AppTest;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.cjcx_app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationStepsTest extends AppTest {
    /**
     * Valid identity number used throughout; a number that differs only in its last character is
     * refused in identityStepRefuses....
     */
    private static final String ID = "11010519491231002X";

    @Before
    public void grant() {
        // Camera, storage, phone-state and SMS permissions are granted before each test, so the
        // screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
    }

    /**
     * Takes the intent the screen started, checks its target class and builds that screen from it,
     * so extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the photo view, lets the camera write a JPEG and waits for the upload's answer. */
    private static void photo(Activity a, int id, String serverPath) throws Exception {
        // The reply is scripted first. A null server path gives a code-400 reply, after which the
        // screen is expected to show 上传失败.
        reply("upload/pic", serverPath == null ? "{\"code\":400,\"result\":\"x\"}" : ok("{\"pic_path\":\"" + serverPath + "\"}"));
        // Reset so the toast being awaited belongs to this upload and not to an earlier one.
        ShadowToast.reset();
        click(a, id);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // Drops the capture intent from the record, so a later next() sees the intent for the
        // following step.
        shadowOf(a).clearNextStartedActivities();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A blank 1000x700 picture stands in for the shot; the full-flow test later expects
        // several uploads to be 800 wide.
        ImageIO.write(new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        String shown = serverPath == null ? "上传失败" : "上传成功";
        // String.valueOf turns a missing toast into "null" instead of throwing, and trim ignores
        // padding around the toast text.
        await(() -> shown.equals(String.valueOf(toast()).trim()));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The width of the photo an upload carries. */
    private static int width(RecordedRequest upload) throws Exception {
        byte[] body = upload.getBody().readByteArray();
        int start = 0;
        // Scans the multipart body for the JPEG start marker FF D8 and decodes the image from
        // there on. A body without the marker runs past its end and throws.
        while (body[start] != (byte) 0xFF || body[start + 1] != (byte) 0xD8) {
            start++;
        }
        return ImageIO.read(new ByteArrayInputStream(body, start, body.length - start)).getWidth();
    }

    /** A submit that fails on the network tells why and unblocks the screen. */
    private static void offline(Activity a) {
        // The connection is dropped after the request, so the submit fails with an I/O error. The
        // screen must say so in a toast starting 提交失败； and close its loading dialog.
        reply("driver/auth", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        ShadowToast.reset();
        click(a, R.id.tv_next);
        await(() -> String.valueOf(toast()).startsWith("提交失败；"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Success is scripted again and the log is cleared, so the next submit is the only
        // driver/auth request and sent() reads it.
        reply("driver/auth", ok("\"提交成功\""));
        SENT.clear();
    }

    private static void refused(Activity a, String why) {
        ShadowToast.reset();
        click(a, R.id.tv_next);
        // There is no await: the refusal toast must already be there when the click returns.
        assertEquals(why, toast());
    }

    @Test
    public void stepsSaveTheirFieldsAndTheLastSubmitsThemAll() throws Exception {
        Authentication0Activity a0 = Robolectric.buildActivity(Authentication0Activity.class).setup().get();
        // Building step 0 is expected to leave the file AAA/a.txt on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "AAA/a.txt").isFile());
        click(a0, R.id.tv_next);
        Authentication1Activity a1 = next(a0, Authentication1Activity.class);
        type(a1, R.id.ed_name, "张三");
        type(a1, R.id.ed_carnumber, ID);
        photo(a1, R.id.img_idcard_z, "p/1.jpg");
        photo(a1, R.id.img_idcard_f, "p/2.jpg");
        click(a1, R.id.tv_next);
        Authentication2Activity a2 = next(a1, Authentication2Activity.class);
        type(a2, R.id.ed_car_number, "京a12345");
        click(a2, R.id.rel_select_car_number);
        // Seat popup rows. Choosing row 2, "7座", later shows up in the form as car_seat=7, with
        // the 座 suffix removed.
        assertEquals(Arrays.asList("5座", "6座", "7座"), texts(Authentication2Activity.seatNumberPopup.myrecycle));
        Authentication2Activity.seatNumberPopup.myrecycle.getChildAt(2).findViewById(R.id.tv_message).performClick();
        click(a2, R.id.rel_select_car_type);
        assertEquals(Arrays.asList("紧凑型车", "中型车", "中大型车", "SUV", "小型车", "MPV"),
                texts(Authentication2Activity.carTypePopup.myrecycle));
        // Row 3 is SUV, and choosing a row closes the popup.
        Authentication2Activity.carTypePopup.myrecycle.getChildAt(3).findViewById(R.id.tv_message).performClick();
        assertFalse(Authentication2Activity.carTypePopup.isShowing());
        type(a2, R.id.ed_car_brand, "大众");
        type(a2, R.id.ed_car_name, "李四");
        type(a2, R.id.ed_car_color, "白色");
        photo(a2, R.id.img_xsz_z, "p/3.jpg");
        photo(a2, R.id.img_xsz_f, "p/4.jpg");
        photo(a2, R.id.img_jsz_z, "p/5.jpg");
        photo(a2, R.id.img_jsz_f, "p/6.jpg");
        click(a2, R.id.tv_next);
        Authentication3Activity a3 = next(a2, Authentication3Activity.class);
        photo(a3, R.id.img_no_sin, "p/7.jpg");
        reply("driver/auth", ok("\"提交成功\""));
        click(a3, R.id.tv_next);

        // TreeMap sorts the keys so the comparison does not depend on order. The lowercase plate
        // typed as 京a12345 is expected upper-cased, and the form carries every step's fields plus
        // the token.
        assertEquals("{car_brand=大众, car_color=白色, car_owner=李四, car_plate=京A12345, car_seat=7, car_type=SUV, "
                + "card=" + ID + ", card_backed=p/2.jpg, card_front=p/1.jpg, crime=p/7.jpg, dl_copy=p/6.jpg, "
                + "dl_ori=p/5.jpg, realname=张三, token=" + TOKEN + ", vl_copy=p/4.jpg, vl_ori=p/3.jpg}",
                new TreeMap<>(sent("driver/auth")).toString());
        // Keeps only the uploads, in the order sent: 0 is the ID front, 2 the licence front
        // (xsz_z) and 6 the crime record, each expected scaled from 1000 to 800 wide.
        java.util.List<RecordedRequest> uploads = new java.util.ArrayList<>(SENT);
        uploads.removeIf(r -> !r.getPath().equals("/upload/pic"));
        for (int i : new int[]{0, 2, 6}) {
            assertEquals(800, width(uploads.get(i)));
        }
        // The ID back upload's body has not been read yet, so its multipart text is still whole;
        // it must carry the img and token parts.
        RecordedRequest upload = uploads.get(1);
        String body = upload.getBody().readUtf8();
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(body.contains("name=\"img\"") && body.contains("name=\"token\"") && body.contains(TOKEN));
        // After a successful submit step 3 finishes and opens step 4, whose next button leads to
        // HomePageAuthenticationActivity.
        await(a3::isFinishing);
        Authentication4Activity a4 = next(a3, Authentication4Activity.class);
        click(a4, R.id.tv_next);
        assertEquals(HomePageAuthenticationActivity.class.getName(), started(a4).getComponent().getClassName());
    }

    @Test
    public void identityStepRefusesUntilNameIdAndBothPhotosAreUploaded() throws Exception {
        Authentication1Activity a = Robolectric.buildActivity(Authentication1Activity.class).setup().get();
        // A name made only of spaces is refused like an empty one.
        type(a, R.id.ed_name, "  ");
        refused(a, "请输入正确的姓名");
        type(a, R.id.ed_name, "张三");
        type(a, R.id.ed_carnumber, "110105194912310021");
        refused(a, "请输入正确的身份证号");
        type(a, R.id.ed_carnumber, ID);
        refused(a, "请上传身份证正面");
        // A failed upload leaves the front photo unset, so the same refusal repeats.
        photo(a, R.id.img_idcard_z, null);
        refused(a, "请上传身份证正面");
        photo(a, R.id.img_idcard_z, "p/1.jpg");
        refused(a, "请上传身份证反面");
    }

    @Test
    public void carStepRefusesAWrongPlateUnchosenPopupsAndMissingFieldsOrPhotos() throws Exception {
        Authentication2Activity a = Robolectric.buildActivity(Authentication2Activity.class).setup().get();
        // Plates of 6 and 9 characters are refused, while 8 characters here (and 7 in the full
        // flow) pass.
        type(a, R.id.ed_car_number, "京A1234");
        refused(a, "请输入正确的车牌号");
        type(a, R.id.ed_car_number, "京A1234567");
        refused(a, "请输入正确的车牌号");
        type(a, R.id.ed_car_number, "京AD12345");
        refused(a, "请选择车内座位数");
        // The popup result views are set directly instead of opening the popups.
        type(a, R.id.tv_select_car_number, "5座");
        refused(a, "请选择车型");
        type(a, R.id.tv_select_car_type, "SUV");
        refused(a, "请输入车辆品牌");
        type(a, R.id.ed_car_brand, "大众");
        refused(a, "请输入车辆所属人");
        type(a, R.id.ed_car_name, "李四");
        refused(a, "请输入车辆颜色");
        type(a, R.id.ed_car_color, "白色");
        refused(a, "请上传行驶证正面");
        photo(a, R.id.img_xsz_z, "p/3.jpg");
        refused(a, "请上传行驶证反面");
        photo(a, R.id.img_xsz_f, "p/4.jpg");
        refused(a, "请上传驾驶证正面");
        photo(a, R.id.img_jsz_z, "p/5.jpg");
        refused(a, "请上传驾驶证反面");
    }

    @Test
    public void crimeStepNeedsItsPhotoAndShowsTheServerRefusal() throws Exception {
        // A saved seat count is stored first, since the submit from this step sends the seat from
        // storage.
        SPUtils.getInstance().put(AppConstant.car_seat, "5座");
        Authentication3Activity a = Robolectric.buildActivity(Authentication3Activity.class).setup().get();
        refused(a, "请先上传无犯罪证明记录");
        photo(a, R.id.img_no_sin, "p/7.jpg");
        // Code 400 with a message: the screen must toast the result text and stay open.
        reply("driver/auth", "{\"code\":400,\"result\":\"证件已过期\"}");
        click(a, R.id.tv_next);
        assertEquals("p/7.jpg", sent("driver/auth").get("crime"));
        awaitToast("证件已过期");
        assertFalse(a.isFinishing());
    }

    @Test
    public void redoGoesOnlyThroughTheFailedSteps() {
        // Every stored field holds its own key name, so the form shows where each value came from,
        // for example vl_ori=vl_ori.
        for (String key : new String[]{AppConstant.realname, AppConstant.card_front, AppConstant.card_backed,
                AppConstant.car_type, AppConstant.car_brand, AppConstant.car_color, AppConstant.car_owner,
                AppConstant.vl_ori, AppConstant.vl_copy, AppConstant.dl_ori, AppConstant.dl_copy, AppConstant.crime}) {
            SPUtils.getInstance().put(key, key);
        }
        SPUtils.getInstance().put(AppConstant.card, ID);
        SPUtils.getInstance().put(AppConstant.car_plate, "京A12345");
        SPUtils.getInstance().put(AppConstant.car_seat, "5座");
        // The flag marks redo mode, in which the screens follow the list of failed steps.
        SPUtils.getInstance().put(AppConstant.AUTHENTIAGAIN, true);
        reply("driver/auth", ok("\"提交成功\""));

        // With steps 3 and 1 listed, step 1's next jumps to step 3 and skips 2. After the 3 is
        // removed, step 1 is the last listed step and submits directly.
        AppContext.authenticationAgainlist.addAll(Arrays.asList(3, 1));
        Authentication1Activity a1 = Robolectric.buildActivity(Authentication1Activity.class).setup().get();
        click(a1, R.id.tv_next);
        assertEquals(Authentication3Activity.class.getName(), started(a1).getComponent().getClassName());
        AppContext.authenticationAgainlist.remove(0);
        a1 = Robolectric.buildActivity(Authentication1Activity.class).setup().get();
        offline(a1);
        click(a1, R.id.tv_next);
        // Although only step 1 is redone, the form still carries the stored fields of other steps,
        // and the seat "5座" is sent as 5.
        assertEquals("{car_seat=5, card=" + ID + ", vl_ori=vl_ori}", pick(sent("driver/auth")));
        await(a1::isFinishing);
        assertEquals(Authentication4Activity.class.getName(), started(a1).getComponent().getClassName());

        SENT.clear();
        AppContext.authenticationAgainlist.clear();
        // Steps 2 and 3: step 2 goes on to 3. Removing index 1 leaves only 2, so step 2 submits
        // itself.
        AppContext.authenticationAgainlist.addAll(Arrays.asList(2, 3));
        Authentication2Activity a2 = Robolectric.buildActivity(Authentication2Activity.class).setup().get();
        click(a2, R.id.tv_next);
        assertEquals(Authentication3Activity.class.getName(), started(a2).getComponent().getClassName());
        AppContext.authenticationAgainlist.remove(1);
        a2 = Robolectric.buildActivity(Authentication2Activity.class).setup().get();
        offline(a2);
        click(a2, R.id.tv_next);
        assertEquals("{car_seat=5, card=" + ID + ", vl_ori=vl_ori}", pick(sent("driver/auth")));
        await(a2::isFinishing);
        assertEquals(Authentication4Activity.class.getName(), started(a2).getComponent().getClassName());
    }

    private static String pick(java.util.Map<String, String> form) {
        // retainAll on the key set removes the other entries from the map itself.
        form.keySet().retainAll(Arrays.asList("card", "car_seat", "vl_ori"));
        return new TreeMap<>(form).toString();
    }
}
