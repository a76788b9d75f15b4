/*
 * Tests the profile editing screen. An avatar is taken with the camera or picked from the gallery
 * through a chooser dialog, uploaded to upload/pic, and the nickname and uploaded path are saved
 * to driver/saveFace. jpeg() writes a small real JPEG for the screen to read. choose() opens the
 * chooser, taps a row and returns the intent the screen launched for a result, so the test can
 * answer it with a file. The cases are a shot avatar uploaded and saved, a failed gallery upload
 * followed by an over-long name, and a name saved without a face whose network failure is shown.
 */
package com.cj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.cj.AppTest;
import com.cj.cjcx_app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompileMessageActivityTest extends AppTest {

    private static void jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 40x40 bitmap compressed to JPEG at quality 90, written to the given file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Opens the chooser, taps one of its rows and returns the request it sent to the camera or gallery. */
    private static ShadowActivity.IntentForResult choose(CompileMessageActivity activity, int row) {
        click(activity, R.id.img_hand);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        // Tapping a row must also dismiss the chooser.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void shotAvatarIsUploadedAndSaved() throws Exception {
        // The editor is reached the way a user gets there, through the compile row of the message
        // screen, and is built with that intent.
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        click(message, R.id.lin_compile);
        CompileMessageActivity activity = Robolectric.buildActivity(CompileMessageActivity.class,
                started(message)).setup().get();
        reply("upload/pic", ok("{\"pic_path\":\"p.jpg\"}"));
        reply("driver/saveFace", ok("\"ok\""));

        ShadowActivity.IntentForResult camera = choose(activity, R.id.tv_pz);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo is written to the path the capture intent asked for, then answered as
        // RESULT_OK.
        jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        awaitToast("上传成功");
        // The test reads the first recorded request as the multipart avatar upload, with the token
        // and an img file part.
        String upload = SENT.get(0).getBody().readUtf8();
        assertTrue(upload.contains("name=\"token\"") && upload.contains(TOKEN) && upload.contains("name=\"img\"; filename="));

        click(activity, R.id.lin_save);
        // The face field carries the path the upload returned, "p.jpg".
        assertEquals("p.jpg", sent("driver/saveFace").get("face"));
        await(activity::isFinishing);
    }

    @Test
    public void pickedImageIsCopiedAndAFailedUploadOrLongNameIsRefused() throws Exception {
        CompileMessageActivity activity = Robolectric.buildActivity(CompileMessageActivity.class).setup().get();
        reply("upload/pic", "{\"code\":400,\"result\":\"x\"}");
        ShadowActivity.IntentForResult gallery = choose(activity, R.id.tv_xcxq);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = File.createTempFile("pick", ".jpg");
        jpeg(picked);
        // The gallery answers with a file URI in the result data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitToast("上传失败");

        ((EditText) activity.findViewById(R.id.ed_myname)).setText("一二三四五六七八九");
        // Nine characters are refused with 名字太长了 and sent nothing, so the log still holds only the
        // failed upload.
        click(activity, R.id.lin_save);
        assertEquals("名字太长了", toast());
        assertEquals(1, SENT.size());
    }

    @Test
    public void nameIsSavedWithoutAFaceAfterAFailedUploadAndAFailedSaveIsShown() throws Exception {
        CompileMessageActivity activity = Robolectric.buildActivity(CompileMessageActivity.class).setup().get();
        ShadowActivity.IntentForResult gallery = choose(activity, R.id.tv_xcxq);
        File picked = File.createTempFile("pick", ".jpg");
        jpeg(picked);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitToast("上传失败"); // upload/pic answers 404

        // The save connection is dropped after the request, so the save fails on the network.
        reply("driver/saveFace", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        ((EditText) activity.findViewById(R.id.ed_myname)).setText("张三");
        click(activity, R.id.lin_save);
        assertNotEquals("保存成功", toast());
        Map<String, String> form = sent("driver/saveFace");
        assertEquals("张三", form.get("nickname"));
        // No face is sent because the upload failed.
        assertFalse(form.containsKey("face"));
        // The failure toast includes the exception name, and the screen stays open.
        await(() -> toast().contains("IOException"));
        assertFalse(activity.isFinishing());
    }
}
