/*
 * Checks the speech of PictureToAudioActivity, which speaks the text given as its "ocr" extra. A
 * non-VIP preview is capped at 50 characters, the anchor popup's speed bar shortens the audio, and
 * a preview paused by leaving the screen carries on when it returns. Each test logs in through
 * Session, grants storage and builds the activity with its text. It then presses 试听 and, once the
 * button is back, compares the outfile.pcm WAV that Speech.spoken reads. Lengths of those WAVs
 * stand in for spoken duration.
 */
package com.taldano.speech.tts;

import static com.taldano.speech.tts.Speech.grantStorage;
import static com.taldano.speech.tts.Speech.peak;
import static com.taldano.speech.tts.Speech.saveAs;
import static com.taldano.speech.tts.Speech.speaking;
import static com.taldano.speech.tts.Speech.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** 图片转语音's speech: the recognised text is previewed (50 characters unless VIP) and a VIP saves it. */
@RunWith(AppTestRunner.class)
public class PictureToAudioSpeechTest {

    /**
     * 24 characters, so five copies make 120, well past the 50-character preview.
     */
    private static final String POEM = "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。";

    @Test
    public void previewSpeaksFiftyCharactersUnlessVipAndVipSaves() throws Exception {
        String text = POEM + POEM + POEM + POEM + POEM;
        // Logged in as a non-VIP, so the preview is expected to stop at 50 characters.
        Session.login("13900000621", false);
        grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureToAudioActivity.class)
                .putExtra("ocr", text).putExtra("title", "图片转语音");
        PictureToAudioActivity screen = Robolectric.buildActivity(PictureToAudioActivity.class, intent).setup().get();
        byte[] preview = preview(screen);
        // A peak above 1000 means real speech was written, not silence.
        assertTrue(peak(preview) > 1000);
        ((EditText) screen.findViewById(R.id.etInfo)).setText(text.substring(0, 50));
        // If the non-VIP preview is cut at 50 characters, speaking exactly those 50 must yield the
        // same number of bytes.
        assertEquals(preview.length, preview(screen).length);

        // Becoming VIP on the open screen lifts the cap for the next preview.
        Session.login("13900000622", true);
        ((EditText) screen.findViewById(R.id.etInfo)).setText(text);
        byte[] all = preview(screen);
        // 120 characters against 50 should give more than 1.5 times the bytes; the message shows
        // both lengths.
        assertTrue(all.length + " vs " + preview.length, all.length > preview.length * 3 / 2);
        screen.findViewById(R.id.btnSave).performClick();
        // The save dialog is answered with the name, and the record is read back with fromType "9"
        // and the full text.
        saveAs("图片转语音", all);
        List<ScriptBean> records = DataHelper.Companion.getScriptData(screen);
        assertEquals("9", records.get(0).getFromType());
        assertEquals(text, records.get(0).getContent());
    }

    @Test
    public void switchAnchorSpeaksWithTheChosenSpeed() throws Exception {
        Session.login("13900000623", true);
        grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureToAudioActivity.class).putExtra("ocr", POEM);
        PictureToAudioActivity screen = Robolectric.buildActivity(PictureToAudioActivity.class, intent).setup().get();
        byte[] normal = preview(screen);

        // The speed bar lives in the anchor popup, which is searched from the application's latest
        // popup window.
        screen.findViewById(R.id.tvSwitchAnchor).performClick();
        View anchor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) anchor.findViewById(R.id.sbSpeechSize)).setProgress(500);
        // Applying the anchor is expected to speak straight away; btnTry reappearing marks the end
        // of that speech.
        anchor.findViewById(R.id.butSwitch).performClick();
        Session.waitFor(() -> screen.findViewById(R.id.btnTry).getVisibility() == View.VISIBLE);
        byte[] fast = spoken(screen);
        // A progress of 500 must cut the audio below three quarters of the default length.
        assertTrue(fast.length + " vs " + normal.length, fast.length < normal.length * 3 / 4);
    }

    @Test
    public void previewLeftMidwayGoesOnOnReturnAndItsClockStopsAtTheEnd() throws Exception {
        Session.login("13900000624", true);
        grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureToAudioActivity.class).putExtra("ocr", POEM);
        ActivityController<PictureToAudioActivity> controller = Robolectric.buildActivity(PictureToAudioActivity.class, intent).setup();
        PictureToAudioActivity screen = controller.get();
        screen.findViewById(R.id.btnTry).performClick();
        Thread speech = speaking(screen);
        // Holding the speaking thread's own lock stops it at its next hand-off of audio; once it
        // is BLOCKED, the screen is left and returned to mid-speech.
        synchronized (speech) {
            Session.waitFor(() -> speech.getState() == Thread.State.BLOCKED);
            controller.pause().stop().restart().resume();
        }
        // Leaving the synchronized block releases the speech, which must then run to its end on
        // the returned screen.
        Session.waitFor(() -> screen.findViewById(R.id.btnTry).getVisibility() == View.VISIBLE);
        TextView clock = screen.findViewById(R.id.tvStartTime);
        // The clock's text when speaking ended.
        String end = clock.getText().toString();
        // The main looper is pushed 2 s ahead and real time passes too, so a clock left running on
        // either would have moved.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(1500);
        Session.waitFor(() -> true);
        // The clock must still show its end value, meaning its timer stopped with the speech.
        assertEquals(end, clock.getText().toString());
    }

    /** Presses 试听 and waits for the speaking to end. */
    private static byte[] preview(PictureToAudioActivity screen) throws Exception {
        screen.findViewById(R.id.btnTry).performClick();
        // Right after the press the screen is in its playing state, with btnTryDone shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnTryDone).getVisibility());
        // btnTry reappearing marks the end of speaking, after which the written WAV is complete.
        Session.waitFor(() -> screen.findViewById(R.id.btnTry).getVisibility() == View.VISIBLE);
        return spoken(screen);
    }
}
