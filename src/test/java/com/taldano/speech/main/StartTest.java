/*
 * Drives the app under Robolectric from its launcher entry: the splash screen and its agreement
 * dialog, the timed hand-off to the main screen, the four bottom tabs, the my tab before and after
 * a login, and the older home fragment's record list and tiles. The helpers at the end chain these
 * steps. startFromLauncher builds the splash from the package's launch intent. mainAfterASecond
 * idles one second and builds the main screen the splash started. shownTab returns the single
 * visible fragment in flMain. The first-login preference persists across starts within a test, so
 * accepting the agreement changes what a later start shows.
 */
package com.taldano.speech.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.AudioShowActivity;
import com.taldano.speech.activity.AudioTransActivity;
import com.taldano.speech.activity.FilesActivity;
import com.taldano.speech.activity.ImportAudioActivity;
import com.taldano.speech.activity.RecordActivity;
import com.taldano.speech.activity.RecordToWordAliActivity;
import com.taldano.speech.activity.TranslateActivity;
import com.taldano.speech.activity.UserActivity;
import com.taldano.speech.activity.WordToAudioActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.fragment.HomeFragment_new;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.SplashActivity1;
import com.taldano.speech.activity.WebViewActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.dialog.AgreementDialog;
import com.taldano.speech.fragment.FilesFragment;
import com.taldano.speech.fragment.HomeFragment;
import com.taldano.speech.fragment.MyFragment;
import com.taldano.speech.fragment.WordToAudioFragment;
import com.taldano.speech.ocr.PictureToTextTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Every test builds its activities with Robolectric in-process, so clicks, looper idling, toasts
 * and started intents are all observed directly.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughTheAgreementIntoTheMainScreenAndItsFourTabs() {
        SplashActivity1 splash = startFromLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        // Clicking the first clickable span in the agreement text must start a web page screen;
        // building that screen from the splash's next started intent checks the title it received.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());

        TextView know = dialog.findViewById(R.id.btnKnow);
        assertEquals("知道了", know.getText().toString());
        know.performClick();
        // The read falls back to true, so the assertion passes only if accepting actually wrote
        // false, not merely if the key is absent.
        assertFalse(PreferencesRepository.getDefaultInstance().getBoolean(Constants.PREFERENCE_FIRST_LOGIN, true));
        MainActivity main = mainAfterASecond(splash);

        // The tab strip is the first child of the tab layout, and its children in order are the
        // four tabs checked against titles and fragments below.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0);
        String[] titles = {"工具", "配音", "文件管理", "我的"};
        Class<?>[] fragments = {HomeFragment.class, WordToAudioFragment.class, FilesFragment.class, MyFragment.class};
        Fragment[] shown = new Fragment[4];
        // After each click the main looper is idled so the fragment transaction has run before
        // shownTab checks that exactly one visible fragment of the expected class sits in flMain.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title)).getText().toString());
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            shown[i] = shownTab(main);
            assertEquals(fragments[i], shown[i].getClass());
        }
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_head)).getText().toString());
        // Going back over tabs 2, 1 and 0 must show the very same fragment instances recorded in
        // shown, so a tab switch hides and shows fragments instead of recreating them.
        for (int i = 2; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertSame(shown[i], shownTab(main));
        }
        // The first back press only shows the press-again toast and keeps the activity open; the
        // second press is what finishes it.
        main.onBackPressed();
        assertEquals("再次操作退出程序", Session.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // A fresh main screen that is then recreated must come back on the first tab,
        // HomeFragment.
        assertSame(HomeFragment.class, shownTab(Robolectric.buildActivity(MainActivity.class).setup().recreate().get()).getClass());
    }

    @Test
    public void myTabShowsTheLoginPromptThenTheAccountAndVipStateAfterALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_head)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip_logo).getVisibility());
        main.findViewById(R.id.rlToLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Session.login("13900000004", true);
        // Moving to tab 0 and back to tab 3 makes the my tab show again after Session.login, so
        // its header and VIP icons are read in their logged-in state.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("13900000004", ((TextView) main.findViewById(R.id.tv_head)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip_logo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivVip).getVisibility());
        main.findViewById(R.id.my_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Cancel finishes the splash and starts nothing. The second start still shows the dialog
     * because nothing was accepted. After it is accepted, a third start shows no dialog and still
     * hands off to the main screen.
     */
    @Test
    public void cancelClosesTheAppAndASecondStartAfterAcceptingSkipsTheAgreement() {
        SplashActivity1 splash = startFromLauncher();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = startFromLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnKnow).performClick();
        mainAfterASecond(splash);

        // Clearing the latest dialog means the null check below passes only if the third start
        // opens no dialog at all.
        ShadowDialog.reset();
        splash = startFromLauncher();
        assertNull(ShadowDialog.getLatestDialog());
        mainAfterASecond(splash);
    }

    @Test
    public void oldHomeInTheMainScreenListsTheRecordsAndOpensItsScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One record with id 7 seeds the database; clicking its row below must pass that same 7 as
        // the "id" extra to the show screen.
        DataHelper.Companion.putScriptData(app, new ScriptBean(7L, "13900000005", "会议.wav", "4", "1700000000007",
                "00:00:04", "/none.wav", "会议内容", "0", 4000L));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow puts the older home fragment into flMain at once, so its views exist; the 600
        // ms idle runs the fragment's posted work before the list is read.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.flMain, HomeFragment_new.getInstance()).commitNow();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView files = main.findViewById(R.id.rvAllFiles);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNest).getVisibility());
        View row = files.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("会议.wav", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(7L, show.getLongExtra("id", 0));

        // views and screens are parallel arrays: tapping views[i] must start screens[i]. Without a
        // login, ivHomeVip leads to the login screen.
        int[] views = {R.id.home_user_center, R.id.tvAll, R.id.iv_lysb, R.id.home_recording, R.id.home_audioortext,
                R.id.home_text_zhuan_yuyin, R.id.home_file_list, R.id.home_fanyi, R.id.ivHomeVip};
        Class<?>[] screens = {UserActivity.class, FilesActivity.class, RecordToWordAliActivity.class, RecordActivity.class,
                ImportAudioActivity.class, WordToAudioActivity.class, AudioTransActivity.class, TranslateActivity.class, LoginActivity.class};
        for (int i = 0; i < views.length; i++) {
            main.findViewById(views[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // A text file named .png makes recognition fail. Each message chooses the secret: a
        // message starting with 未 keeps the configured secret (null), giving the no-text message,
        // while the other sets a revoked one, giving the failure message.
        File broken = new File(app.getExternalCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not a picture".getBytes());
        try {
            for (String failure : new String[]{"未识别到文字，请重试", "识别失败，请重试"}) {
                PictureToTextTest.ocrSecret(failure.startsWith("未") ? null : "revoked");
                main.findViewById(R.id.home_zhuan_yuyin).performClick();
                assertNull(PictureToTextTest.picked(main, shadowOf(main).getNextStartedActivity(), broken));
                assertEquals(failure, Session.toast());
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            PictureToTextTest.ocrSecret(null);
        }
    }

    /**
     * The package's launch intent must resolve to SplashActivity1, which proves it is the app's
     * entry screen.
     */
    private static SplashActivity1 startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity1.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity1.class, intent).setup().get();
    }

    /**
     * The splash starts the main screen and finishes after a delay; idling one second lets that
     * run, and the started intent is then built into a real MainActivity.
     */
    private static MainActivity mainAfterASecond(Activity splash) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The one tab fragment the main screen shows. */
    private static Fragment shownTab(MainActivity main) {
        // The assertNull inside the loop fails if a second visible fragment is found in flMain;
        // the method returns null when none is visible.
        Fragment only = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.flMain && !fragment.isHidden()) {
                assertNull(only);
                only = fragment;
            }
        }
        return only;
    }
}
