/*
 * Tests the recorder screen and the live speech-to-text screen against a microphone fed by
 * microphone(), which plays ffmpeg-made tones through ShadowAudioRecord. The tests check the
 * timers, the saved WAV bytes and header, the database rows and the files tab, as well as pause,
 * re-record, share, translate and the two-minute limit for non-VIP users. Helpers read texts,
 * fetch the latest dialog or popup, lay out lists so their rows exist, and build whichever screen
 * an activity started. grant runs before each test and clearMicrophone after it, so no audio
 * source carries over into the next test. Time is moved by hand with ShadowSystemClock plus real
 * sleeps for the app's own threads.
 */
package com.taldano.speech.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.RecordActivity;
import com.taldano.speech.activity.RecordToWordAliActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.fragment.FilesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class RecordTest {

    @Before
    public void grant() {
        // Granted before every test so the record screens can open the microphone and read storage
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void clearMicrophone() {
        // Removes the fed source so a later test's AudioRecord does not read leftover sound from
        // this one.
        ShadowAudioRecord.clearSource();
    }

    /** 16 kHz mono s16le: a 440 Hz tone of the given length, made by ffmpeg. */
    static byte[] tone(double seconds) throws Exception {
        // At 16000 samples per second and 2 bytes per sample, tone(2) yields 64000 bytes and
        // tone(1.5) yields 48000, which the size checks in the tests rely on.
        File pcm = Session.ffmpeg(File.createTempFile("tone", ".pcm"), "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=16000:duration=" + seconds, "-f", "s16le", "-ac", "1", "-ar", "16000");
        return Files.readAllBytes(pcm.toPath());
    }

    /** The microphone plays the sound once; then it gives silence if {@code silenceAfter}, else no more data. */
    static void microphone(byte[] sound, boolean silenceAfter) {
        // The anonymous source keeps its read position in pos; readInByteArray is synchronized
        // because the app's recording thread calls it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int pos;

            @Override
            public synchronized int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Copies whatever remains, up to the requested size; for example, with 4096
                // requested and 1000 bytes left, it copies 1000 and the next call finds none.
                int n = Math.min(size, sound.length - pos);
                if (n <= 0) {
                    // Silence fills the whole request with zeros and reports it as full, so a live
                    // screen keeps receiving audio and its timer keeps running after the tone.
                    if (silenceAfter) {
                        Arrays.fill(data, offset, offset + size, (byte) 0);
                        return size;
                    }
                    // Without silence it sleeps 20 ms and returns 0, so a read loop waiting for
                    // data that never comes does not spin.
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException ignored) {
                    }
                    return 0;
                }
                System.arraycopy(sound, pos, data, offset, n);
                pos += n;
                return n;
            }
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Fails the test unless a dialog exists and is still showing.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** A 44-byte RIFF header of 16 kHz mono 16-bit PCM whose sizes match the file, with dataLength bytes of data. */
    private static void assertWav(byte[] wav, int dataLength) {
        // For a 2 s tone, the data is 64000 bytes, the file is 64044 bytes, and the RIFF size
        // field at offset 4 is 64036.
        ByteBuffer h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals(wav.length - 8, h.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        assertEquals(1, h.getShort(20));          // PCM
        assertEquals(1, h.getShort(22));          // mono
        assertEquals(16000, h.getInt(24));
        // The byte rate is 16000 samples × 1 channel × 2 bytes = 32000 bytes per second.
        assertEquals(32000, h.getInt(28));
        assertEquals(16, h.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        assertEquals(dataLength, h.getInt(40));
        assertEquals(wav.length - 44, dataLength);
    }

    /** The screen the activity started, started in turn. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Takes the next intent the activity started, checks that it targets the given class, and
        // builds and sets up that screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View popup() {
        // The content view of the most recent popup window the application shows, such as the
        // language or share menus.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lays out a list the test reads and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordedToneIsSavedAsWavInTheFilesList() throws Exception {
        byte[] sound = tone(2);
        microphone(sound, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile at position 3 of the tools grid opens the recorder.
        row(main.findViewById(R.id.rvItem), 3).performClick();   // 录音机
        RecordActivity activity = opened(main, RecordActivity.class);
        activity.findViewById(R.id.ivRecor).performClick();
        // The source stops after 2 s of tone, so the timer reaching 00:00:02 means the whole tone
        // has been read.
        Session.waitFor(() -> text(activity, R.id.tvTime).equals("00:00:02"));
        activity.findViewById(R.id.btnSave).performClick();
        Dialog nameDialog = dialog();
        ((EditText) nameDialog.findViewById(R.id.etName)).setText("音调");
        nameDialog.findViewById(R.id.btnSave).performClick();
        // Saving closes the screen, so waiting for isFinishing ensures the file and database row
        // are written before they are read.
        Session.waitFor(activity::isFinishing);

        List<ScriptBean> files = DataHelper.Companion.getScriptData(activity);
        assertEquals(1, files.size());
        ScriptBean file = files.get(0);
        assertEquals("音调.wav", file.getTitle());
        assertEquals("11", file.getFromType());
        assertEquals("00:00:02", file.getDuration());
        assertEquals(2000L, (long) file.getDurations());
        byte[] wav = Files.readAllBytes(new File(file.getPath()).toPath());
        assertWav(wav, sound.length);
        // Everything after the 44-byte header must equal the microphone bytes exactly, with
        // nothing dropped or added.
        assertArrayEquals(sound, Arrays.copyOfRange(wav, 44, wav.length));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // The tab switch replaces the container's fragment asynchronously, so the test waits until
        // flMain holds FilesFragment.
        Session.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.flMain) instanceof FilesFragment);
        View filesView = Session.fragment(main, FilesFragment.class).requireView();
        assertEquals("全部文件(1)", text(filesView, R.id.tvNumb));
        RecyclerView list = filesView.findViewById(R.id.rvItem);
        assertEquals("音调.wav", text(row(list, 0), R.id.tvTitle));

        // a second recording saved under the same name leaves the first one alone
        microphone(tone(1), false);
        // Session.saveAs below saves this 1 s recording under the same name; it must be refused,
        // leave the first file's bytes unchanged, and keep a single database row.
        RecordActivity again = Robolectric.buildActivity(RecordActivity.class).setup().get();
        again.findViewById(R.id.ivRecor).performClick();
        Session.waitFor(() -> text(again, R.id.tvTime).equals("00:00:01"));
        again.findViewById(R.id.btnSave).performClick();
        Session.saveAs("音调");
        assertEquals("该名称已存在，请更换名称", Session.toast());
        assertArrayEquals(wav, Files.readAllBytes(new File(file.getPath()).toPath()));
        assertEquals(1, DataHelper.Companion.getScriptData(again).size());
    }

    @Test
    public void liveScreenTurnsFedAudioIntoTextAndStopsANonVipButNotAVipAtTwoMinutes() throws Exception {
        // 1.5 s of tone, then silence, so the live screen produces one segment of 1.5 s while
        // recording goes on.
        microphone(tone(1.5), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivRecordToWord).performClick();
        RecordToWordAliActivity activity = opened(main, RecordToWordAliActivity.class);
        long start = SystemClock.elapsedRealtime();
        activity.findViewById(R.id.ivRecor).performClick();
        assertEquals("···正在录音···", text(activity, R.id.state_tv));
        Session.waitFor(() -> text(activity, R.id.etInfo).equals("第1段语音，时长1.5秒。"));
        // 第1段语音，时长1.5秒。 counts 13 characters, digits and punctuation included.
        assertEquals("13字", text(activity, R.id.chNum));

        // paused at 0:30 and at once recording again: one clock counts on, and its 2:00 alone is the limit
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        Thread.sleep(1500);
        Session.waitFor(() -> true);
        int shown = Integer.parseInt(text(activity, R.id.tvTime).substring(6));
        activity.findViewById(R.id.ivRecor).performClick();
        long resumed = SystemClock.elapsedRealtime();
        activity.findViewById(R.id.ivRecor).performClick();
        // The first target lies shown seconds before 2:00 on the displayed clock; if shown is 30,
        // that is 1:30 after the tap. A limit that counted the pre-pause seconds twice would stop
        // there, so recording must still run.
        twoMinutesAfter(start - shown * 1000L);
        Session.waitFor(() -> true);
        assertEquals("···正在录音···", text(activity, R.id.state_tv));

        // This target is 2:00 on the single counting clock, where a non-VIP recording must pause
        // with the timer at 00:02:00.
        twoMinutesAfter(resumed - shown * 1000L);
        Session.waitFor(() -> text(activity, R.id.state_tv).equals("···暂停录音···"));
        assertEquals("00:02:00", text(activity, R.id.tvTime));
        // After the stop, no thread may still be running a Looper.loop frame from
        // RecordToWordAliActivity.
        assertFalse(Thread.getAllStackTraces().values().stream().map(Arrays::toString)
                .anyMatch(t -> t.contains("Looper.loop") && t.contains("RecordToWordAliActivity")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flCoperation).getVisibility());
        // Tapping record again after the limit shows the reminder dialog and leaves the state
        // paused.
        activity.findViewById(R.id.ivRecor).performClick();
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.tvRemindContent).startsWith("非付费会员最多只能录制2分钟"));
        assertEquals("···暂停录音···", text(activity, R.id.state_tv));

        Session.login("13900000081", true);
        RecordToWordAliActivity vip = Robolectric.buildActivity(RecordToWordAliActivity.class).setup().get();
        long vipStart = SystemClock.elapsedRealtime();
        vip.findViewById(R.id.ivRecor).performClick();
        // A VIP passes 2:00 and is still recording after the timer has shown it; the final click
        // stops the recording so its threads do not outlive the test.
        twoMinutesAfter(vipStart);
        Session.waitFor(() -> text(vip, R.id.tvTime).equals("00:02:00"));
        Thread.sleep(1500);
        Session.waitFor(() -> true);
        assertEquals("···正在录音···", text(vip, R.id.state_tv));
        vip.findViewById(R.id.ivRecor).performClick();
    }

    /** Robolectric's clock stands still but for the app's own waits: moves it to just past 2 minutes after start, lets the app's 1 s timer see it. */
    private static void twoMinutesAfter(long start) throws InterruptedException {
        // Advances by the difference, so the clock lands 100 ms past 2:00 after start; for
        // example, with start 10000 and now 40000, it advances 90100 to reach 130100. The real 1.5
        // s sleep lets the 1 s timer fire at least once.
        ShadowSystemClock.advanceBy(Duration.ofMillis(start + 120_100 - SystemClock.elapsedRealtime()));
        Thread.sleep(1500);
    }

    @Test
    public void pauseHoldsTheRecordingReRecordDiscardsItAndBackAsksFirst() throws Exception {
        // With silence after the tone the recording never runs dry, so 2 s yields at least 64000
        // PCM bytes in outfile.pcm.
        microphone(tone(1), true);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        File pcm = new File(activity.getExternalCacheDir(), "outfile.pcm");
        activity.findViewById(R.id.ivRecor).performClick();
        Session.waitFor(() -> text(activity, R.id.tvTime).equals("00:00:01"));
        activity.findViewById(R.id.ivRecor).performClick();
        // The 300 ms sleep lets a write already in progress finish; after that, the file must not
        // grow during a full second of pause.
        Thread.sleep(300);
        long paused = pcm.length();
        Thread.sleep(1000);
        Session.waitFor(() -> true);
        assertEquals(paused, pcm.length());
        activity.findViewById(R.id.ivRecor).performClick();
        Session.waitFor(() -> text(activity, R.id.tvTime).equals("00:00:02"));
        assertTrue(pcm.length() >= 64000);

        // Back with an unsaved recording asks first and keeps the screen open; cancelling that
        // dialog leaves it recording-ready.
        activity.findViewById(R.id.ivBack).performClick();
        assertFalse(activity.isFinishing());
        dialog().findViewById(R.id.btnCancel).performClick();
        // Re-record deletes the PCM file and resets the timer, so a save right after is refused
        // with a toast, and back then finishes at once.
        activity.findViewById(R.id.btnReRecord).performClick();
        assertFalse(pcm.exists());
        assertEquals("00:00:00", text(activity, R.id.tvTime));
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("请先录制音频～", Session.toast());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void liveTextIsTranslatedSharedAndSavedWithItsAudio() throws Exception {
        // Every media source reports 2000 ms, and the saved duration of 00:00:02 below matches
        // that value.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Session.login("13900000082", false);
        microphone(tone(1.5), true);
        RecordToWordAliActivity activity = Robolectric.buildActivity(RecordToWordAliActivity.class).setup().get();
        activity.findViewById(R.id.ivRecor).performClick();
        Session.waitFor(() -> text(activity, R.id.etInfo).equals("第1段语音，时长1.5秒。"));
        activity.findViewById(R.id.ivRecor).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flCoperation).getVisibility());

        activity.findViewById(R.id.tvLanguage).performClick();
        // Row 1 of the language popup triggers a translation, which replaces the popup content
        // once translate_text exists.
        row(popup().findViewById(R.id.rvItem), 1).performClick();
        Session.waitFor(() -> popup().findViewById(R.id.translate_text) != null);
        assertTrue(text(popup(), R.id.translate_text).contains("speech"));

        activity.findViewById(R.id.tvShare).performClick();
        row(popup().findViewById(R.id.rvItem), 0).performClick();   // 音频文件
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment().endsWith(".wav"));
        activity.findViewById(R.id.tvShare).performClick();
        // For a logged-in non-VIP user, the TXT row opens the VIP screen instead of sharing.
        row(popup().findViewById(R.id.rvItem), 1).performClick();   // TXT文本: only for a VIP
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnSave).performClick();
        Dialog nameDialog = dialog();
        ((EditText) nameDialog.findViewById(R.id.etName)).setText("会议");
        nameDialog.findViewById(R.id.btnSave).performClick();
        Session.waitFor(activity::isFinishing);
        ScriptBean file = DataHelper.Companion.getScriptData(activity).get(0);
        assertEquals("会议.wav", file.getTitle());
        assertEquals("8", file.getFromType());
        assertEquals("第1段语音，时长1.5秒。", file.getContent());
        assertEquals("00:00:02", file.getDuration());
        byte[] wav = Files.readAllBytes(new File(file.getPath()).toPath());
        assertWav(wav, wav.length - 44);
        // The 1.5 s tone alone is 48000 bytes, so the saved data must be at least that large.
        assertTrue(wav.length - 44 >= 48000);

        // A fresh screen with only typed text and no audio still refuses the taken name, and the
        // database keeps its single row.
        RecordToWordAliActivity again = Robolectric.buildActivity(RecordToWordAliActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.etInfo)).setText("再记一段");
        again.findViewById(R.id.btnSave).performClick();
        Session.saveAs("会议");
        assertEquals("该名称已存在，请更换名称", Session.toast());
        assertEquals(1, DataHelper.Companion.getScriptData(again).size());
    }
}
