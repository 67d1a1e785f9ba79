/*
 * Exercises the 配音 tab, WordToAudioFragment at tab index 1 of MainActivity. It covers synthesis of
 * typed text, the refusals of empty text and of non-VIP saving, and a VIP save that appears in the
 * files tab. It also covers the voice list's login gate and trial, tearing the app down
 * mid-speech, and picking background music. openTab keeps the controller and activity in fields
 * that speak(), synthesize() and the crash test read, so it runs before them; the voice test sets
 * main itself. Audio is compared through the outfile.pcm WAV in main's external cache.
 */
package com.taldano.speech.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.taldano.speech.tts.Speech.grantStorage;
import static com.taldano.speech.tts.Speech.peak;
import static com.taldano.speech.tts.Speech.saveAs;
import static com.taldano.speech.tts.Speech.speaking;
import static com.taldano.speech.tts.Speech.spoken;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.DeviceAudio;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.fragment.FilesFragment;
import com.taldano.speech.fragment.WordToAudioFragment;
import com.taldano.speech.music.MusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 配音 tab: speech synthesis of the typed text, and saving it into the files list. */
@RunWith(AppTestRunner.class)
public class WordToAudioTest {

    /**
     * The activity whose external cache holds the written audio; set by openTab or directly by a
     * test.
     */
    private MainActivity main;
    /**
     * Kept so a test can drive the activity's lifecycle, as the crash test does.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void synthesisSpeaksTheTextAndGrowsWithIt() throws Exception {
        View tab = openTab("13900000601", false);
        byte[] shortPcm = synthesize(tab, "你好");
        byte[] longPcm = synthesize(tab, "你好，今天天气很好，我们一起去公园散步吧。");
        // Peaks above 1000 mean both WAVs hold audible speech.
        assertTrue("speech is heard", peak(shortPcm) > 1000 && peak(longPcm) > 1000);
        // The longer sentence must yield more than twice the bytes of 你好.
        assertTrue(shortPcm.length + " < " + longPcm.length, longPcm.length > 2 * shortPcm.length);
    }

    @Test
    public void closingTheAppWhileSpeakingCrashesNothing() throws Exception {
        View tab = openTab("13900000606", false);
        ((EditText) tab.findViewById(R.id.etInfo)).setText("你好");
        tab.findViewById(R.id.butSynthesis).performClick();
        // The speaking thread is read by reflection from the fragment's NUI instance.
        Thread speech = speaking(Session.fragment(main, WordToAudioFragment.class));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on any thread are collected instead of ending the run, so they can be asserted
        // on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Holding the thread's lock freezes the speech at its next audio hand-off; the
            // activity is destroyed while it is frozen.
            synchronized (speech) {
                Session.waitFor(() -> speech.getState() == Thread.State.BLOCKED);
                controller.pause().stop().destroy();
            }
            // Once the lock is released the speech thread resumes against a destroyed screen; 1.5
            // s gives it time to fail if it would.
            Thread.sleep(1500);
        } finally {
            // The earlier handler is restored even on failure, so later tests keep normal crash
            // handling.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Compared as lists, so a failure prints every collected throwable.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void emptyTextAndNonVipSaveAreRefused() throws Exception {
        View tab = openTab("13900000602", false);
        // With no text, synthesis answers with a toast, and so does saving with nothing
        // synthesised.
        tab.findViewById(R.id.butSynthesis).performClick();
        Session.waitFor(() -> true);
        assertEquals("请输入要转换的内容～", Session.toast());
        tab.findViewById(R.id.btnSave).performClick();
        Session.waitFor(() -> true);
        assertEquals("请先输入转写内容～", Session.toast());

        synthesize(tab, "你好");
        tab.findViewById(R.id.btnSave).performClick();
        Session.waitFor(() -> true);
        // After a non-VIP synthesis, saving shows the VIP reminder dialog and stores nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvRemindContent)).getText().toString().startsWith("此功能需要开通VIP方可使用"));
        assertTrue(DataHelper.Companion.getScriptData(main).isEmpty());
    }

    @Test
    public void vipSavesTheSpeechIntoTheFilesList() throws Exception {
        View tab = openTab("13900000603", true);
        byte[] wav = synthesize(tab, "欢迎使用语音助手");
        tab.findViewById(R.id.btnSave).performClick();
        Session.waitFor(() -> true);
        // saveAs also tells the player the WAV's length before the dialog is answered.
        saveAs("我的配音", wav);
        assertEquals("保存成功", Session.toast());

        List<ScriptBean> records = DataHelper.Companion.getScriptData(main);
        assertEquals(1, records.size());
        assertEquals("9", records.get(0).getFromType());
        // The stored file must be exactly as long as the WAV written while speaking.
        assertEquals(wav.length, new File(records.get(0).getPath()).length());
        assertEquals("欢迎使用语音助手", records.get(0).getContent());

        View files = Session.tab(main, 2, FilesFragment.class);
        // The files tab's count and list both show the new record.
        assertEquals("全部文件(1)", ((TextView) files.findViewById(R.id.tvNumb)).getText().toString());
        RecyclerView list = files.findViewById(R.id.rvItem);
        assertTrue(texts(list).contains("我的配音.wav"));
        // Reopening a fromType "9" record leads to PictureToAudioActivity, with its content passed
        // as the "ocr" extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reopened = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureToAudioActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("欢迎使用语音助手", reopened.getStringExtra("ocr"));
    }

    @Test
    public void otherVoicesAskForLoginThenUseATrialAndSoundTheirOwn() throws Exception {
        grantStorage();
        // Built without logging in, so the voice list's gate can be seen first.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = Session.tab(main, 1, WordToAudioFragment.class);
        RecyclerView voices = tab.findViewById(R.id.rvItem1);
        voices.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Without a session, a voice other than the first asks for login.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Session.login("13900000604", false);
        ((EditText) tab.findViewById(R.id.etInfo)).setText("你好");
        byte[] second = voice(voices, 1, tab);
        // After logging in, the non-VIP trial plays that voice without opening any screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        byte[] first = voice(voices, 0, tab);
        // Different voices must produce different audio, while the same voice twice must produce
        // identical bytes.
        assertFalse(Arrays.equals(first, second));
        assertArrayEquals(first, voice(voices, 0, tab));
    }

    /** Taps the voice, which speaks the text at once; returns the audio when the playing ends. */
    private byte[] voice(RecyclerView voices, int position, View tab) throws Exception {
        return speak(tab, voices.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void chosenMusicComesFromTheDeviceAudio() throws Exception {
        // ffmpeg writes a 3 s 440 Hz sine into the app's Music directory as a device song.
        File song = Session.ffmpeg(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Music"), "背景音乐.wav"),
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3");
        DeviceAudio.register();
        // Registered with the same 3000 ms duration that the player is told below.
        DeviceAudio.add(song, 3000);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        View tab = openTab("13900000605", false);
        tab.findViewById(R.id.tvMusic).performClick();
        // The music picker is started for a result, captured from main's shadow.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, pick).setup().get();
        RecyclerView list = music.findViewById(R.id.rvItem);
        // The song list fills asynchronously, so the test polls until row 0 is bound.
        Session.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("背景音乐.wav", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(music.isFinishing());
        // Robolectric does not deliver the picker's result, so it is handed to main by hand.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(music).getResultIntent());
        assertEquals("背景音乐.wav", ((TextView) tab.findViewById(R.id.tvMusic)).getText().toString());
    }

    /** Logs in, opens the main screen and the 配音 tab; storage permission is granted as a user would. */
    private View openTab(String phone, boolean vip) {
        Session.login(phone, vip);
        grantStorage();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Tab 1 holds WordToAudioFragment; its root view is what the helpers search.
        return Session.tab(main, 1, WordToAudioFragment.class);
    }

    /** Types the text, presses 开始合成 and waits for the playing to end; returns the audio the tab wrote. */
    private byte[] synthesize(View tab, String text) throws Exception {
        ((EditText) tab.findViewById(R.id.etInfo)).setText(text);
        return speak(tab, tab.findViewById(R.id.butSynthesis));
    }

    /** Taps the view that starts the speech; returns the audio the tab wrote when the playing ends. */
    private byte[] speak(View tab, View start) throws Exception {
        // The start view may be the synthesis button or a voice row; both turn the button into its
        // cancel prompt.
        start.performClick();
        TextView button = tab.findViewById(R.id.butSynthesis);
        assertEquals("试听中，点击取消", button.getText().toString());
        Session.waitFor(() -> button.getText().toString().equals("开始合成"));
        // The fragment writes into its activity's cache, hence main.
        return spoken(main);
    }

    private static String texts(View view) {
        // A TextView contributes its text plus a newline; containers contribute their children
        // depth-first, and other views nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
