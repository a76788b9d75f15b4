/*
 * Checks BaseUtils helpers: reading a server reply's success flag and error text, time formatting,
 * two list helpers, clearing stored profile data and appending to the day's log file.
 */
package com.cj.utils;

import com.blankj.utilcode.util.SPUtils;
import com.cj.AppTest;
import com.cj.app.AppConstant;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaseUtilsTest extends AppTest {
    private static final String BUSY = "系统开小差了，请稍后再试";

    @Test
    public void serverCodeAndMessageOfGoodErrorAndBrokenReplies() {
        // A success reply passes the code check yet has no error text, so the busy message comes
        // back; only an error reply yields its own result text, and a non-JSON page falls back to
        // the busy message.
        assertTrue(BaseUtils.serverCode(ok("\"x\"")));
        assertEquals(BUSY, BaseUtils.serverErrorMessage(ok("\"x\"")));
        String error = "{\"code\":400,\"result\":\"余额不足\"}";
        assertFalse(BaseUtils.serverCode(error));
        assertEquals("余额不足", BaseUtils.serverErrorMessage(error));
        assertFalse(BaseUtils.serverCode("<html>502</html>"));
        assertEquals(BUSY, BaseUtils.serverErrorMessage("<html>502</html>"));
    }

    @Test
    public void timeListsPrefsAndLogFile() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is forced to UTC so the timestamp formats the same on any machine, and
        // it is restored in finally so later tests see their usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 1600000000 seconds is 2020-09-13 12:26:40 in UTC.
            assertEquals("2020-09-13 12:26:40", BaseUtils.toTime(1600000000L));
        } finally {
            TimeZone.setDefault(zone);
        }
        // The smallest value is returned only when it is below 10; [15, 20] and an empty list both
        // give 10.
        assertEquals(3, BaseUtils.getMin(Arrays.asList(12, 7, 3)));
        assertEquals(10, BaseUtils.getMin(Arrays.asList(15, 20)));
        assertEquals(10, BaseUtils.getMin(Collections.emptyList()));
        assertTrue(BaseUtils.getListHaveValue(Arrays.asList(1, 1000), 1000));
        assertFalse(BaseUtils.getListHaveValue(Arrays.asList(1, 3), 2));

        SPUtils.getInstance().put(AppConstant.realname, "张三");
        SPUtils.getInstance().put(AppConstant.crime, "c.jpg");
        BaseUtils.clearSp();
        // A cleared key reads as an empty string rather than the default -, so clearSp writes
        // empty values instead of removing the keys.
        assertEquals("", SPUtils.getInstance().getString(AppConstant.realname, "-"));
        assertEquals("", SPUtils.getInstance().getString(AppConstant.crime, "-"));

        // Today's log lives at the log path plus the yyyy-MM-dd date and Log.txt, and it is
        // deleted first so it holds only these two entries.
        File log = new File(AppConstant.WRITEMESSAGEPATH
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/Log.txt");
        log.delete();
        BaseUtils.writeLog("first");
        BaseUtils.writeLog("second");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // Each entry is a header between *** marks, then the message, a blank line and ======,
        // appended in call order.
        assertTrue(text, text.matches("(?s)\\*\\*\\*.+\\*\\*\\*\nfirst\n\n======\\*\\*\\*.+\\*\\*\\*\nsecond\n\n======"));
    }
}
