/*
 * Drives the audio merge and cut screens through Robolectric, using real WAV tones written to the
 * emulated external storage, and checks toasts, list rows, saved database records and the audio
 * files written. setUp grants storage access and makes ShadowMediaPlayer report each file's real
 * length: it maps an opened descriptor back to its path and asks ffprobe for that file's duration.
 * Each test creates tones with deviceTone and builds AudioEditActivity. It then finds a tab
 * fragment by its "type" argument and a row by its title after forcing the RecyclerView to lay
 * out, and taps views inside it. Output lengths and loudness are measured by running ffprobe and
 * ffmpeg through Session.run.
 */
package com.taldano.speech.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.DeviceAudio;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.AudioEditActivity;
import com.taldano.speech.activity.AudioEditDealActivity;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 音频合并 and 音频剪辑 (AudioEditActivity, AudioEditDealActivity) on sine tones made by ffmpeg. */
@RunWith(AppTestRunner.class)
public class AudioEditTest {

    @Before
    public void setUp() {
        // Granted on the shadow application before any activity is built, so every activity
        // created later sees both storage permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceAudio.register();
        // the device's media player: files opened by descriptor get their real length from ffprobe
        DataSource.setFileDescriptorTransform((fd, offset) -> pathOf(fd));
        // The provider reads the DataSource's private dataSource field, which the transform above
        // has turned into a path. It rounds ffprobe's seconds to milliseconds, so 2.0 s becomes
        // 2000, and passes a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(
                (int) Math.round(seconds(new File(field(ds, "dataSource").toString())) * 1000), 0));
    }

    /**
     * Three sources are selected: toneA (2 s), toneB (3 s) and a second toneA.wav (1 s) in
     * Download, so the merge should last 2 + 3 + 1 = 6 s.
     */
    @Test
    public void mergeTwoTonesGivesOneFileOfTheSummedLengthInTheFilesTab() throws Exception {
        deviceTone("toneA", 2);
        deviceTone("toneB", 3);
        DeviceAudio.add(Session.ffmpeg(new File(Environment.getExternalStorageDirectory(), "Download/toneA.wav"), // same name, other folder
                "-f", "lavfi", "-i", "sine=frequency=440:duration=1"), 1000L);
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class).setup().get();
        View tab = tab(activity, 0);
        tab.findViewById(R.id.btnCommit).performClick();
        // Committing with nothing checked must be refused with a toast rather than opening the
        // name dialog.
        assertEquals("请先选择音频", Session.toast());

        ((EditText) tab.findViewById(R.id.etSearch)).setText("toneB");
        // The search box filters the list by name, so "toneB" leaves exactly one row.
        assertEquals(1, rows(tab).size());
        row(tab, "toneB.wav").findViewById(R.id.checkBox).performClick(); // picked from the search result
        ((EditText) tab.findViewById(R.id.etSearch)).setText("");
        row(tab, "toneA.wav").findViewById(R.id.checkBox).performClick();
        // Taken by position because two rows carry the title toneA.wav and row() returns only the
        // first; the count of three checked below shows three distinct rows were picked.
        rows(tab).get(2).findViewById(R.id.checkBox).performClick();
        assertEquals("查看已选(3)", ((TextView) tab.findViewById(R.id.tvCheck)).getText().toString());
        tab.findViewById(R.id.btnCommit).performClick();
        Session.saveAs("merged");
        // Polls until the activity finishes, which happens after the merge has been written.
        Session.waitFor(activity::isFinishing);

        // The record is stored under the typed name with ".mp3" appended, and its fromType is "5".
        ScriptBean bean = record("merged.mp3");
        assertEquals("5", bean.getFromType());
        assertEquals(6.0, seconds(new File(bean.getPath())), 0.15);
        assertEquals(6000, bean.getDurations(), 150);
        // A freshly built activity's type-1 tab lists the saved output, with its duration
        // formatted as HH:MM:SS.
        View files = tab(Robolectric.buildActivity(AudioEditActivity.class).setup().get(), 1);
        assertEquals("00:00:06", ((TextView) row(files, "merged.mp3").findViewById(R.id.tvDuration)).getText().toString());
        row(files, "merged.mp3").findViewById(R.id.checkBox).performClick();
        files.findViewById(R.id.btnCommit).performClick();
        Session.saveAs("merged");
        // Merging again under the same name is rejected with the duplicate-name toast instead of
        // overwriting.
        assertEquals("该名称已存在，请更换名称", Session.toast());
    }

    /**
     * Uses a zero-byte broken.wav registered as 5000 ms and a real 5 s tone to check both the
     * failure toast and live seek-bar progress.
     */
    @Test
    public void playButtonPlaysTheRowWithItsSeekBarMoving() throws Exception {
        deviceTone("tonePlay", 5);
        File broken = new File(Environment.getExternalStorageDirectory(), "Music/broken.wav");
        assertTrue(broken.createNewFile());
        DeviceAudio.add(broken, 5000);
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE"); // players made now act as a device's
        View tab = tab(Robolectric.buildActivity(AudioEditActivity.class).setup().get(), 0);
        // Cleared right after the activity is set up, so the property does not carry over to
        // players created in other tests.
        System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        row(tab, "broken.wav").findViewById(R.id.iv).performClick();
        Session.waitFor(() -> true);
        // The empty file cannot be prepared, which surfaces as the corrupt-file toast.
        assertEquals("音频文件损坏～", Session.toast());
        ((EditText) tab.findViewById(R.id.etSearch)).setText("broken");
        drag(row(tab, "broken.wav").findViewById(R.id.sbPosition), 60); // its seek bar, nothing played yet
        int dragged = ((SeekBar) row(tab, "broken.wav").findViewById(R.id.sbPosition)).getProgress();
        assertTrue(dragged > 0);
        // The label is built as "00:00:0" plus the progress, which assumes a single-digit second.
        assertEquals("00:00:0" + dragged, ((TextView) row(tab, "broken.wav").findViewById(R.id.tvStartTime)).getText().toString());
        ((EditText) tab.findViewById(R.id.etSearch)).setText("");
        row(tab, "tonePlay.wav").findViewById(R.id.iv).performClick();
        ShadowLooper.idleMainLooper();
        // Idling first runs the click's queued work; then the main looper clock is advanced by 2 s
        // so the row's progress updates fire.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Session.waitFor(() -> "00:00:02".equals(((TextView) row(tab, "tonePlay.wav").findViewById(R.id.tvStartTime)).getText().toString()));
        View row = row(tab, "tonePlay.wav");
        SeekBar bar = row.findViewById(R.id.sbPosition);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Max and progress are in whole seconds: a 5 s tone gives a max of 5, and 2 s of playback
        // gives a progress of 2.
        assertEquals(5, bar.getMax());
        assertEquals(2, bar.getProgress());
    }

    /**
     * Logs in with the second argument true (used here for the VIP case) and checks that the saved
     * cut matches the span between the two handles in length and loudness.
     */
    @Test
    public void vipCutWritesTheSpanBetweenTheHandles() throws Exception {
        Session.login("13900000061", true);
        File tone = deviceTone("toneLong", 20);
        AudioEditDealActivity deal = openCut(tone);
        drag(deal.findViewById(R.id.tvStart), 60);
        drag(deal.findViewById(R.id.tvEnd), -60);
        int start = secondsShown(deal, R.id.tvStartCut), end = secondsShown(deal, R.id.tvEndCut);
        // Dragging the start handle 60 px right and the end handle 60 px left must leave a
        // non-empty span strictly inside the 20 s tone.
        assertTrue(start + " " + end, start > 0 && end < 20 && start < end);
        assertEquals(start, ((SeekBar) deal.findViewById(R.id.sbPosition)).getProgress()); // the preview starts at the start handle

        deal.findViewById(R.id.btnCut).performClick();
        Session.saveAs("span");
        ScriptBean bean = waitForRecord("span.wav");
        deal.findViewById(R.id.btnCut).performClick();
        Session.saveAs("span");
        assertEquals("该名称已存在，请更换名称", Session.toast());
        assertEquals("6", bean.getFromType());
        // The stored duration is exactly the whole-second span in ms, e.g. start 3 and end 17 give
        // 14000.
        assertEquals((end - start) * 1000L, (long) bean.getDurations());
        assertEquals(end - start, seconds(new File(bean.getPath())), 0.1);
        // The tone's volume rises linearly, so only a cut taken from the right place matches the
        // source's mean volume over the same span. For example, start 3 and end 17 compare the
        // source read with -ss 3 -t 14 against the whole output.
        assertEquals(meanVolume("-ss", "" + start, "-t", "" + (end - start), "-i", tone.getPath()), meanVolume("-i", bean.getPath()), 0.3);
    }

    /**
     * Without a login the cut button opens LoginActivity. After a login with the second argument
     * false it opens VipActivity, and no name dialog may be left showing.
     */
    @Test
    public void cutIsGatedByLoginThenVip() throws Exception {
        File tone = deviceTone("toneGate", 1);
        AudioEditDealActivity deal = openCut(tone);
        drag(deal.findViewById(R.id.tvEnd), -60); // onto 00:00:00 before anything played
        assertEquals("00:00:00", ((TextView) deal.findViewById(R.id.tvEndCut)).getText().toString());
        deal.findViewById(R.id.btnCut).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(deal).getNextStartedActivity().getComponent().getClassName());

        Session.login("13900000062", false);
        deal = openCut(tone);
        deal.findViewById(R.id.btnCut).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(deal).getNextStartedActivity().getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || dialog.findViewById(R.id.etName) == null || !dialog.isShowing());
    }

    /** The 外部音频 tab's cut button on the tone's row, then the screen it opens. */
    private static AudioEditDealActivity openCut(File tone) {
        // A new list activity is built on each call, and the intent it starts is passed unchanged
        // to the cut screen so that screen receives the row's extras.
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class).setup().get();
        row(tab(activity, 0), tone.getName()).findViewById(R.id.btnCut).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioEditDealActivity.class.getName(), next.getComponent().getClassName());
        AudioEditDealActivity deal = Robolectric.buildActivity(AudioEditDealActivity.class, next).setup().get();
        // Runs the cut screen's posted startup work before the caller reads its labels.
        ShadowLooper.idleMainLooper();
        return deal;
    }

    /**
     * Sends DOWN at x=100, then MOVE and UP at x=100+dx, all at y=10 with one timestamp. The main
     * looper is idled after each event so handlers run between them. A negative dx drags left; the
     * coordinates go straight to the view, so they are in its own frame.
     */
    private static void drag(View handle, int dx) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dx}, {MotionEvent.ACTION_UP, dx}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100 + step[1], 10, 0);
            handle.dispatchTouchEvent(e);
            e.recycle();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Converts an "HH:MM:SS" label to seconds, e.g. "00:01:05" gives 65; a label without three
     * numeric parts throws.
     */
    private static int secondsShown(Activity activity, int id) {
        String[] hms = ((TextView) activity.findViewById(id)).getText().toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    /**
     * Idles first so the activity's fragments are attached. It returns the view of the first
     * fragment whose "type" argument equals the one asked for, skipping fragments without
     * arguments, and fails if none matches.
     */
    private static View tab(AudioEditActivity activity, int type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) return f.requireView();
        }
        throw new AssertionError("no tab " + type);
    }

    private static List<View> rows(View tab) {
        RecyclerView rv = tab.findViewById(R.id.rvItem);
        // Measuring and laying out at 480x2000 makes the RecyclerView bind children without a
        // window. Only rows that fit in those 2000 px become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children holding a tvTitle count as rows, so items of any other layout are
            // dropped.
            if (rv.getChildAt(i).findViewById(R.id.tvTitle) != null) rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /**
     * Exact title match, first row wins; if no row matches it throws instead of returning null.
     */
    private static View row(View tab, String name) {
        for (View row : rows(tab)) {
            if (name.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Linear scan over every stored record; it returns null when no title matches, so callers that
     * need the record use waitForRecord.
     */
    private static ScriptBean record(String title) {
        for (ScriptBean bean : DataHelper.Companion.getScriptData(RuntimeEnvironment.getApplication())) {
            if (title.equals(bean.getTitle())) return bean;
        }
        return null;
    }

    /**
     * Polls until the record exists, then reads it again, since the condition's result is not
     * kept.
     */
    private static ScriptBean waitForRecord(String title) {
        Session.waitFor(() -> record(title) != null);
        return record(title);
    }

    /** A sine tone growing louder (so each span has its own loudness) in the device's Music folder, added to MediaStore as the app queries it. */
    private static File deviceTone(String name, int seconds) throws Exception {
        // The volume expression t/seconds ramps the gain from 0 to 1 across the tone, re-evaluated
        // each frame, so a 20 s tone is at gain 0.5 at 10 s.
        File file = Session.ffmpeg(new File(Environment.getExternalStorageDirectory(), "Music/" + name + ".wav"),
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds + ",volume='t/" + seconds + "':eval=frame");
        // Registers the file with its length in ms, e.g. 20 s becomes 20000.
        return DeviceAudio.add(file, seconds * 1000L);
    }

    private static double seconds(File file) {
        // With csv=p=0, ffprobe prints only the format duration number, which is trimmed and
        // parsed.
        return Double.parseDouble(Session.run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()).trim());
    }

    private static double meanVolume(String... input) {
        // The caller's arguments come before -i's file, so -ss and -t act as input options that
        // limit what is read.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-hide_banner", "-nostats"));
        cmd.addAll(List.of(input));
        cmd.addAll(List.of("-af", "volumedetect", "-f", "null", "-"));
        String out = Session.run(cmd.toArray(new String[0]));
        // (?s) lets .* span lines so the whole log collapses to the mean_volume figure. If that
        // line is missing, the full log is left and the parse throws.
        return Double.parseDouble(out.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1"));
    }

    /** The file an open descriptor reads (its number read through Unsafe, as java.io is closed to reflection). */
    private static String pathOf(java.io.FileDescriptor fd) {
        try {
            Class<?> type = Class.forName("sun.misc.Unsafe");
            Object unsafe = field(type, "theUnsafe");
            // Finds where FileDescriptor keeps its int fd so Unsafe can read it directly from the
            // object.
            Object offset = type.getMethod("objectFieldOffset", Field.class).invoke(unsafe, java.io.FileDescriptor.class.getDeclaredField("fd"));
            int n = (int) type.getMethod("getInt", Object.class, long.class).invoke(unsafe, fd, offset);
            // On Linux, /proc/self/fd/<n> is a symbolic link to the file the descriptor has open,
            // so reading it yields the path.
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + n)).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Accepts a Class for a static field (read with a null receiver) or an instance for an
     * instance field. Only fields declared on that exact class are found, and any failure is
     * rethrown as an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o instanceof Class ? null : o);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
