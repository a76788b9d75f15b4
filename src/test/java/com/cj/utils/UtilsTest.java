/*
 * Tests three helpers. PicUtils.imageToBase64 must give back a file's exact bytes once its result
 * is Base64-decoded, and null for an empty path. UploadImageThread must send a multipart body with
 * the token field and the file, then hand the server's reply to the handler as message 1003, or
 * message 1004 with a retry text when the upload fails. PhotoPopup, built inside a running
 * activity, must find its three option views with their texts.
 */
package com.cj.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.cj.AppTest;
import com.cj.activity.Authentication2Activity;
import com.cj.app.AppUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilsTest extends AppTest {

    @Test
    public void imageToBase64ReadsTheFile() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        // Any bytes would do here: the check is only that decoding the returned Base64 gives these
        // same bytes back in order.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(file.toPath(), bytes);
        assertArrayEquals(bytes, Base64.decode(PicUtils.imageToBase64(file.getPath()), Base64.DEFAULT));
        assertNull(PicUtils.imageToBase64(""));
    }

    @Test
    public void uploadImageThreadPostsMultipartAndReportsToTheHandler() throws Exception {
        // A copy-on-write list because the handler callback adds to it while the await polls read
        // its size.
        List<Message> got = new CopyOnWriteArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the message, because the looper recycles the original
                // after handleMessage returns and its what and obj could be cleared before the
                // assertions read them.
                got.add(Message.obtain(msg));
            }
        };
        File file = File.createTempFile("face", ".jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes());
        reply("upload/pic", ok("{\"pic_path\":\"p.jpg\"}"));
        new UploadImageThread(handler, 2).post(AppUrl.startUpLoadPic, Collections.singletonMap("token", TOKEN), file);
        // The result comes back through the handler, not as a return value, so the test polls
        // until the first message has arrived.
        await(() -> got.size() == 1);
        assertEquals(1003, got.get(0).what);
        assertEquals(ok("{\"pic_path\":\"p.jpg\"}"), got.get(0).obj);
        String body = SENT.get(0).getBody().readUtf8();
        // (?s) lets .* cross line breaks; each multipart part is its headers, a blank line
        // (\r\n\r\n), then its content, so the token and the file bytes must each follow their own
        // part's header block directly.
        assertTrue(body, body.matches("(?s).*name=\"token\".*\r\n\r\n" + TOKEN + "\r\n.*filename=\"" + file.getName() + "\".*\r\n\r\nJPEGDATA\r\n.*"));

        // A second upload, to a different path, must be reported as the failure message 1004 with
        // the retry text rather than as a reply.
        new UploadImageThread(handler, 2).post(AppUrl.BASE + "nowhere", Collections.singletonMap("token", TOKEN), file);
        await(() -> got.size() == 2);
        assertEquals(1004, got.get(1).what);
        assertEquals("上传失败请重试...", got.get(1).obj);
    }

    @Test
    public void photoPopupFindsItsViews() {
        // setup() takes the activity through create, start and resume, so the popup is built
        // against a fully started activity.
        Authentication2Activity activity = Robolectric.buildActivity(Authentication2Activity.class).setup().get();
        PhotoPopup photo = new PhotoPopup(activity);
        assertEquals(Arrays.asList("拍照", "从相册选择", "取消"), Arrays.asList(photo.tv_photograph.getText().toString(),
                photo.tv_photoalbum.getText().toString(), photo.tv_cancel.getText().toString()));
    }
}
