/*
 * Opens WordToAudioActivity as a user would, from HomeFragment's allAudio entry, and checks what
 * the screen does. A non-VIP pressing synthesis is sent to VipActivity. For a VIP, raising the
 * speed bar shortens the audio, tvDefault resets it, and saving creates a record that reopens from
 * the files tab with its text. open() and synthesize() hold the shared steps: login, storage
 * grant, starting the captured intent, and waiting for the synthesis button's label to return to
 * 开始合成 before the written WAV is read.
 */
package com.taldano.speech.tts;

import static com.taldano.speech.tts.Speech.grantStorage;
import static com.taldano.speech.tts.Speech.saveAs;
import static com.taldano.speech.tts.Speech.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.activity.WordToAudioActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.fragment.FilesFragment;
import com.taldano.speech.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** 文字转语音 (WordToAudioActivity), opened from the tools tab: VIP only, speed from its seekbar, saved as fromType 3 and
 * reopened from the files list. */
@RunWith(AppTestRunner.class)
public class WordToAudioActivityTest {

    @Test
    public void nonVipIsSentToVip() {
        WordToAudioActivity screen = open("13900000611", false);
        ((EditText) screen.findViewById(R.id.etInfo)).setText("你好");
        screen.findViewById(R.id.butSynthesis).performClick();
        // The refusal is seen only as the next started activity being VipActivity.
        assertEquals(VipActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipSpeaksFasterWithTheSpeedBarAndSaves() throws Exception {
        WordToAudioActivity screen = open("13900000612", true);
        ((EditText) screen.findViewById(R.id.etInfo)).setText("今天天气很好，我们一起去公园散步吧。");
        // The first run uses the bar's initial speed; its WAV length is the baseline.
        byte[] normal = synthesize(screen);
        ((SeekBar) screen.findViewById(R.id.sbSpeechSize)).setProgress(500);
        byte[] fast = synthesize(screen);
        // Progress 500 must cut the audio below three quarters of the baseline; the message shows
        // both lengths.
        assertTrue(fast.length + " vs " + normal.length, fast.length < normal.length * 3 / 4);
        screen.findViewById(R.id.tvDefault).performClick();
        // tvDefault puts the bar back to 0.
        assertEquals(0, ((SeekBar) screen.findViewById(R.id.sbSpeechSize)).getProgress());

        screen.findViewById(R.id.btnSave).performClick();
        saveAs("文字转语音", fast);
        List<ScriptBean> records = DataHelper.Companion.getScriptData(screen);
        assertEquals(1, records.size());
        // The name typed in the dialog is stored with ".wav" added, under fromType "3", and the
        // screen finishes after saving.
        assertEquals("文字转语音.wav", records.get(0).getTitle());
        assertEquals("3", records.get(0).getFromType());
        assertTrue(screen.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) Session.tab(main, 2, FilesFragment.class).findViewById(R.id.rvItem)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reopened = shadowOf(main).getNextStartedActivity();
        assertEquals(WordToAudioActivity.class.getName(), reopened.getComponent().getClassName());
        WordToAudioActivity again = Robolectric.buildActivity(WordToAudioActivity.class, reopened).setup().get();
        // The reopened screen must show the saved text again in its input.
        assertEquals("今天天气很好，我们一起去公园散步吧。", ((EditText) again.findViewById(R.id.etInfo)).getText().toString());
    }

    /** Logs in, taps the tools tab's 文字转语音 entry and starts the screen it opens. */
    private static WordToAudioActivity open(String phone, boolean vip) {
        Session.login(phone, vip);
        grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tools entry lives in HomeFragment, so the screen is reached through the same click a
        // user makes.
        Session.fragment(main, HomeFragment.class).requireView().findViewById(R.id.allAudio).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WordToAudioActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the captured intent is built into the screen
        // here.
        return Robolectric.buildActivity(WordToAudioActivity.class, intent).setup().get();
    }

    private static byte[] synthesize(WordToAudioActivity screen) throws Exception {
        TextView button = screen.findViewById(R.id.butSynthesis);
        button.performClick();
        // While speaking, the button's label turns into the cancel prompt.
        assertEquals("试听中，点击取消", button.getText().toString());
        // The label back at 开始合成 marks the end of speaking and a complete WAV.
        Session.waitFor(() -> button.getText().toString().equals("开始合成"));
        return spoken(screen);
    }
}
