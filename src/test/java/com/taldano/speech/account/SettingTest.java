/*
 * Checks the settings screen and the account actions behind it: the cache size and clearing, the
 * version text, the two agreement pages, and logout and account deletion. Each account action
 * first fails through LoginTest.viaProxy and then succeeds. The My tab of MainActivity is reached
 * through myTab, and openSettings starts the settings screen from that tab's intent. The main
 * screen is paused and resumed after each account change so the tab shows the new state.
 */
package com.taldano.speech.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.Session;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.SettingActivity;
import com.taldano.speech.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(AppTestRunner.class)
public class SettingTest {

    /**
     * With a 2048-byte file in the cache, the size reads 2.0KB (2048 / 1024). While logged out,
     * the logout button is hidden.
     */
    @Test
    public void settingsShowVersionAndCacheClearItAndOpenTheAgreements() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "tmp.bin").toPath(), new byte[2048]);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cacheSize = activity.findViewById(R.id.tv_cache_size);
        Session.waitFor(() -> cacheSize.getText().length() > 0);
        assertEquals("2.0KB", cacheSize.getText().toString());
        assertEquals("1.0.1", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnOutLogin).getVisibility());

        // Clearing must empty the cache directory itself, not just reset the label to 0B.
        activity.findViewById(R.id.tv_clear).performClick();
        Session.waitFor(() -> "0B".equals(cacheSize.getText().toString()));
        assertEquals(0, app.getCacheDir().list().length);

        // Both agreement links open WebViewActivity; only the title extra tells them apart.
        activity.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        activity.findViewById(R.id.tv_agreement).performClick();
        assertEquals("服务协议", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
    }

    /**
     * Logs out and then deletes an account. Each action first fails against a 502 page and leaves
     * the login in place, then succeeds and clears it.
     */
    @Test
    public void logOutAndDeleteAccountClearTheLogin() {
        Session.login("13900000011", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView head = myTab(main.get());
        assertEquals("13900000011", head.getText().toString());

        SettingActivity offline = openSettings(main.get());
        LoginTest.viaProxy("<html>502 Bad Gateway</html>", () -> {
            offline.findViewById(R.id.btnOutLogin).performClick();
            // Logout asks for confirmation in an alert; its positive button sends the request.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Session.waitFor(() -> "退出登录失败".equals(Session.toast()));
            // Deletion opens a separate dialog whose tv_sub view confirms it.
            offline.findViewById(R.id.tv_cancel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub).performClick();
            Session.waitFor(() -> "注销失败".equals(Session.toast()));
        });
        assertFalse(offline.isFinishing());
        assertTrue(RecordApplication.getInstance().isLogin());

        SettingActivity setting = openSettings(main.get());
        setting.findViewById(R.id.btnOutLogin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.waitFor(setting::isFinishing);
        assertFalse(RecordApplication.getInstance().isLogin());
        // After logout the token is the empty string, not null.
        assertEquals("", RecordApplication.getInstance().getToken());
        // The My tab redraws on resume, so the main screen is paused and resumed to reach the
        // logged-out header.
        main.pause().resume();
        Session.waitFor(() -> true);
        assertEquals("点击登录", head.getText().toString());
        assertEquals("登录后享受更多服务", ((TextView) main.get().findViewById(R.id.tv_des)).getText().toString());

        // A second user is logged in so that deletion starts from a fresh logged-in state.
        Session.login("13900000012", false);
        main.pause().resume();
        setting = openSettings(main.get());
        setting.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub).performClick();
        Session.waitFor(setting::isFinishing);
        assertFalse(RecordApplication.getInstance().isLogin());
        main.pause().resume();
        Session.waitFor(() -> true);
        assertEquals("点击登录", head.getText().toString());
    }

    /** Opens the My tab of the main screen and returns its name line. */
    static TextView myTab(MainActivity main) {
        // The first child of ctlMain holds the tab buttons, and index 3 is the My tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        // The tab's views appear only after the click is handled, so tv_head is awaited before it
        // is returned.
        Session.waitFor(() -> main.findViewById(R.id.tv_head) != null);
        return main.findViewById(R.id.tv_head);
    }

    /** Taps 设置 on the My tab and starts the screen it opens. */
    private static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.my_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Callers must be logged in, which this check enforces through the visible logout button.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btnOutLogin).getVisibility());
        return setting;
    }
}
