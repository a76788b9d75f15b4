/*
 * Exercises the settings screen: the sound switch, the version and cache rows, the my-info row and
 * logout. find walks a view tree depth-first for a TextView with a given text. confirm uses it to
 * press the confirm button of the newest dialog, then runs queued main-thread work so the dialog's
 * action has finished before its effects are checked. Preferences and a log file are seeded first,
 * because the screen reads them when it is created.
 */
package com.cj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cj.AppTest;
import com.cj.app.AppConstant;
import com.cj.cjcx_app.MainActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTest {

    /**
     * Returns the first match in pre-order, or null when no TextView in the subtree has exactly
     * this text; contentEquals compares against any CharSequence, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also does the ViewGroup check, so a leaf view ends its branch at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void confirm() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void soundSwitchVersionCacheMyInfoAndLogout() {
        SPUtils.getInstance().put(AppConstant.VOICEOPNE, true);
        SPUtils.getInstance().put(AppConstant.LOGINMESSAGE, "{}");
        // Writing a log entry leaves a file under the log path, so the cache size starts above 0M
        // and clearing has something to delete.
        BaseUtils.writeLog("日志");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton voice = activity.findViewById(R.id.voice);
        assertTrue(voice.isChecked());
        // Each click flips the stored VOICEOPNE flag and toasts the new state.
        click(activity, R.id.voice);
        assertFalse(SPUtils.getInstance().getBoolean(AppConstant.VOICEOPNE));
        assertEquals("提示音关", toast());
        click(activity, R.id.voice);
        assertTrue(SPUtils.getInstance().getBoolean(AppConstant.VOICEOPNE));
        assertEquals("提示音开", toast());

        assertEquals("V 1.0", text(activity, R.id.tv_version));
        assertFalse(text(activity, R.id.tv_cache).equals("0M"));
        click(activity, R.id.lin_cache);
        confirm();
        assertEquals("清除成功", toast());
        assertEquals("0M", text(activity, R.id.tv_cache));
        assertFalse(new File(AppConstant.WRITEMESSAGEPATH).exists());
        // Confirming the clear also closes its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(activity, R.id.rel_mymessage);
        assertEquals(MessageActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.tv_finish_login);
        confirm();
        assertEquals("", SPUtils.getInstance().getString(AppConstant.LOGINMESSAGE));
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // Logout empties the stored login, opens the login screen and finishes this one.
        assertTrue(activity.isFinishing());
    }
}
