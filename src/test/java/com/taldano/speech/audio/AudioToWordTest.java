/*
 * Exercises the audio- and video-to-text screens against real audio files rendered with ffmpeg. It
 * covers importing and listing files, the login and VIP gates on recognition, missing, not-ready
 * and silent inputs, saving to and reopening from the files list, playback across lifecycle
 * changes, and a denied permission. Before each test, storage and recording permissions are
 * granted, DeviceAudio is registered, and every media player reports 4000 ms, which is why end
 * times read 00:00:04. The helpers render files with tones and video, cut the network with offline
 * and restore it through network, and read views with text.
 */
package com.taldano.speech.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.DeviceAudio;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.AudioShowActivity;
import com.taldano.speech.activity.AudioToWordActivity;
import com.taldano.speech.adapter.AudioItemAdapter;
import com.taldano.speech.activity.AudioToWordBaiduActivity;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.VideoToWordActivity;
import com.taldano.speech.activity.ImportAudioActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.fragment.FilesFragment;
import com.taldano.speech.fragment.ImportAudioItemFragment;
import com.taldano.speech.fragment.WxAudioItemFragment;
import com.taldano.speech.base.Constants;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(AppTestRunner.class)
@Config(shadows = AudioToWordTest.VisualizerRange.class)
public class AudioToWordTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceAudio.register();
        // MediaInfo(4000, 0) gives every data source a 4000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    @Test
    public void importedWavIsRecognisedAndSavedToTheFilesList() throws Exception {
        // A true second argument lets recognition past the VIP gate; the gate test shows that
        // false stops it.
        Session.login("13900000071", true);
        File wav = tones(new File(Environment.getExternalStorageDirectory(), "Music/两句话.wav"));
        DeviceAudio.add(wav, 4000);
        ImportAudioActivity list = Robolectric.buildActivity(ImportAudioActivity.class).setup().get();
        RecyclerView rv = list(list, ImportAudioItemFragment.class);
        assertEquals("两句话.wav", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(wav.getPath(), intent.getStringExtra("path"));

        // The screen is created while no network is active, and the network comes back afterwards;
        // recognition must still work.
        NetworkInfo online = offline();
        ActivityController<AudioToWordBaiduActivity> controller = Robolectric.buildActivity(AudioToWordBaiduActivity.class, intent).setup();
        AudioToWordBaiduActivity activity = controller.get();
        network().setActiveNetworkInfo(online);
        Session.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A full stop-and-restart cycle before recognition checks that the screen keeps its loaded
        // audio.
        controller.pause().stop().restart().start().resume();
        activity.findViewById(R.id.ivStartZwz).performClick();
        Session.waitFor(() -> Session.toast().startsWith("识别完成"));
        // Two sentences of 1.0 s each match the two one-second tones that tones renders.
        assertEquals("第1句，1.0秒。第2句，1.0秒。", text(activity, R.id.etInfo));
        assertEquals("00:00:04", text(activity, R.id.tvEndTime));
        activity.findViewById(R.id.tvCopy).performClick();
        assertEquals("第1句，1.0秒。第2句，1.0秒。", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.ivPlay).performClick();
        // Idling 1.5 s of main-looper time plus a short real sleep lets the playback clock
        // advance. The label shows whole seconds, so it reads 00:00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(200);
        Session.waitFor(() -> text(activity, R.id.tvStartTime).equals("00:00:01"));

        // Saving finishes the screen, and the script stored at index 0 has from-type "0", the
        // audio path and the recognised text.
        activity.findViewById(R.id.btnSave).performClick();
        assertTrue(activity.isFinishing());
        ScriptBean saved = DataHelper.Companion.getScriptData(activity).get(0);
        assertEquals("0", saved.getFromType());
        assertEquals(wav.getPath(), saved.getPath());
        assertEquals("第1句，1.0秒。第2句，1.0秒。", saved.getContent());
    }

    @Test
    public void listCountsWechatAndQqFilesSearchesAndTakesImports() throws Exception {
        DeviceAudio.add(tones(new File(Constants.wxFilesStart, "微信语音.wav")), 4000);
        DeviceAudio.add(tones(new File(Constants.qqFilesStart, "QQ语音.wav")), 4000);
        DeviceAudio.add(tones(new File(Environment.getExternalStorageDirectory(), "Music/会议.wav")), 4000);
        ImportAudioActivity activity = Robolectric.buildActivity(ImportAudioActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.stLayout);
        assertEquals("微信(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("QQ(1)", tabs.getTitleView(2).getText().toString());
        RecyclerView.Adapter<?> all = list(activity, ImportAudioItemFragment.class).getAdapter();
        assertEquals(3, all.getItemCount());
        assertEquals(1, list(activity, WxAudioItemFragment.class).getAdapter().getItemCount());

        EditText search = activity.findViewById(R.id.etSearch);
        // Searching filters the all adapter in place, from 3 entries down to 1 for 会议; clearing
        // the text restores the full list.
        search.setText("会议");
        assertEquals(1, all.getItemCount());
        search.setText("");

        activity.findViewById(R.id.ivImport).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = tones(new File(Environment.getExternalStorageDirectory(), "Download/采访.wav"));
        // The picked file comes back as a file URI and joins the list at index 0, making 4
        // entries.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Session.waitFor(() -> all.getItemCount() == 4);
        assertEquals(picked.getPath(), ((AudioItemAdapter) all).getData().get(0).getPath());
    }

    @Test
    public void startIsStoppedAtTheLoginThenTheVipGate() throws Exception {
        AudioToWordBaiduActivity activity = open(tones(new File(app().getExternalFilesDir(""), "门.wav")));
        activity.findViewById(R.id.ivStartZwz).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Session.login("13900000072", false);
        activity.findViewById(R.id.ivStartZwz).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", text(activity, R.id.etInfo));
    }

    @Test
    public void missingFileAndSilenceReportTheirErrors() throws Exception {
        Session.login("13900000073", true);
        // A path to a file that does not exist is reported on opening, and start then refuses it
        // as not ready.
        AudioToWordBaiduActivity gone = open(new File(app().getExternalFilesDir(""), "已删除.wav"));
        assertEquals("该文件不存在，请确认是否已删除", Session.toast());
        gone.findViewById(R.id.ivStartZwz).performClick();
        assertEquals("音频文件未就绪～", Session.toast());
        // An existing file opened with a content extra keeps that text, and start still reports
        // the audio as not ready.
        AudioToWordBaiduActivity record = Robolectric.buildActivity(AudioToWordBaiduActivity.class, new Intent(app(), AudioToWordBaiduActivity.class)
                .putExtra("path", tones(new File(app().getExternalFilesDir(""), "录音.wav")).getPath()).putExtra("content", "旧文字")).setup().get();
        record.findViewById(R.id.ivStartZwz).performClick();
        assertEquals("音频文件未就绪～", Session.toast());
        assertEquals("旧文字", text(record, R.id.etInfo));

        // The expression 0 renders 4 s of silence, which must end in 未检测到语音 with no text and the
        // start button shown again.
        AudioToWordBaiduActivity silent = open(tones(new File(app().getExternalFilesDir(""), "静音.wav"), "0"));
        Session.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        silent.findViewById(R.id.ivStartZwz).performClick();
        Session.waitFor(() -> Session.toast().equals("未检测到语音"));
        assertEquals("", text(silent, R.id.etInfo));
        assertEquals(View.VISIBLE, silent.findViewById(R.id.ivStartZwz).getVisibility());
    }

    @Test
    public void videoIsExtractedRecognisedSavedAndShownAgain() throws Exception {
        Session.login("13900000074", true);
        File mp4 = video(new File(app().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "两句话.mp4"));
        // As in the audio test, the screen is created offline and the network is returned
        // afterwards.
        NetworkInfo online = offline();
        ActivityController<VideoToWordActivity> controller = Robolectric.buildActivity(VideoToWordActivity.class,
                new Intent(app(), VideoToWordActivity.class).putExtra("videoPath", mp4.getPath())).setup();
        VideoToWordActivity activity = controller.get();
        network().setActiveNetworkInfo(online);
        File pcm = new File(app().getExternalCacheDir(), "output.pcm");
        // Waits until output.pcm in the external cache holds at least 124000 bytes and the
        // duration is shown.
        Session.waitFor(() -> pcm.length() >= 124000 && text(activity, R.id.tvEndTime).equals("00:00:04"));
        Thread.sleep(300);
        controller.pause().stop().restart().start().resume();
        activity.findViewById(R.id.ivPlay).performClick();
        activity.findViewById(R.id.ivStartZwz).performClick();
        Session.waitFor(() -> Session.toast().startsWith("识别完成"));
        assertEquals("第1句，1.0秒。第2句，1.0秒。", text(activity, R.id.etInfo));
        ((EditText) activity.findViewById(R.id.etInfo)).setText("改过的文字");
        activity.findViewById(R.id.btnSave).performClick();
        ScriptBean saved = DataHelper.Companion.getScriptData(activity).get(0);
        // From-type "1" is expected for a video source, and the saved path must point to an
        // existing file.
        assertEquals("1", saved.getFromType());
        assertTrue(new File(saved.getPath()).isFile());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The files list is tab 2 of the main screen; tapping its first entry yields the intent
        // that reopens the video screen.
        View files = Session.tab(main, 2, FilesFragment.class);
        ((RecyclerView) files.findViewById(R.id.rvItem)).findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoToWordActivity reopened = Robolectric.buildActivity(VideoToWordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("改过的文字", text(reopened, R.id.etInfo));
        assertEquals("00:00:04", text(reopened, R.id.tvEndTime));
        // The last toast is still the recognition one, showing that reopening did not extract the
        // audio again.
        assertTrue("not extracted again", Session.toast().startsWith("识别完成"));

        Intent showIntent = new Intent(app(), AudioShowActivity.class).putExtra("id", saved.getId());
        ActivityController<AudioShowActivity> showController = Robolectric.buildActivity(AudioShowActivity.class, showIntent).setup();
        AudioShowActivity show = showController.get();
        assertEquals("视频转文字", text(show, R.id.tvTitle));
        assertEquals("改过的文字", text(show, R.id.etInfo));
        assertEquals("00:00:04", text(show, R.id.tvEndTime));
        showController.pause().stop().restart().start().resume();
        show.findViewById(R.id.ivPlay).performClick();
        // The player field is read by reflection to confirm that playback really started after a
        // lifecycle cycle.
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(show, "mediaPlayer").isPlaying());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        AudioShowActivity denied = Robolectric.buildActivity(AudioShowActivity.class, showIntent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        // Answering with PERMISSION_DENIED (-1) for all three permissions must still leave the
        // saved text shown.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1, -1});
        assertEquals("改过的文字", text(denied, R.id.etInfo));
    }

    @Test
    public void audioToWordScreenPlaysAgainAndTranscribesAfterComingBack() throws Exception {
        // Without a path extra, start reports 音频文件地址过期.
        Robolectric.buildActivity(AudioToWordActivity.class).setup().get().findViewById(R.id.ivStartZwz).performClick();
        assertEquals("音频文件地址过期", Session.toast());

        File wav = tones(new File(app().getExternalFilesDir(""), "转写.wav"));
        ActivityController<AudioToWordActivity> controller = Robolectric.buildActivity(AudioToWordActivity.class,
                new Intent(app(), AudioToWordActivity.class).putExtra("path", wav.getPath())).setup();
        AudioToWordActivity activity = controller.get();
        activity.findViewById(R.id.btnSave).performClick();
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        // EMULATE makes calls in a wrong player state behave as on a device instead of throwing,
        // so repeated taps test the screen's own state handling.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        View play = activity.findViewById(R.id.ivPlay);
        // Three taps mean play, stop, play; the player must end up playing.
        play.performClick();
        play.performClick();
        play.performClick();
        assertTrue("plays again after a stop", player.isPlaying());
        controller.pause().stop().restart().start().resume();
        play.performClick();
        assertTrue("plays after coming back", player.isPlaying());
        activity.findViewById(R.id.ivStartZwz).performClick();
        // This recognition is checked only for a second segment in the text.
        Session.waitFor(() -> text(activity, R.id.etInfo).contains("第2段语音"));
    }

    static RecyclerView list(ImportAudioActivity activity, Class<?> type) {
        // Matches the fragment's exact class, so subclasses are not found; get() fails the test
        // when no such fragment is attached.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass() == type)
                .findFirst().get().requireView().findViewById(R.id.rvItem);
    }

    /** Takes the device off the network; returns the network to put back. */
    static NetworkInfo offline() {
        // The current network is read before it is cleared, so the caller can put it back with
        // network().setActiveNetworkInfo.
        NetworkInfo online = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network().setActiveNetworkInfo(null);
        return online;
    }

    static ShadowConnectivityManager network() {
        return shadowOf(app().getSystemService(ConnectivityManager.class));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static AudioToWordBaiduActivity open(File audio) {
        return Robolectric.buildActivity(AudioToWordBaiduActivity.class,
                new Intent(app(), AudioToWordBaiduActivity.class).putExtra("path", audio.getPath())).setup().get();
    }

    static File tones(File out) {
        // mod(t,2) < 1 holds for t in [0,1) and [2,3). The default therefore gives two one-second
        // 440 Hz tones at half amplitude, separated by one second of silence and followed by
        // silence up to 4 s.
        return tones(out, "if(lt(mod(t,2),1),0.5*sin(2*PI*440*t),0)");
    }

    /** Two one-second 440 Hz tones with silence between them (or the given expression), 4 s of 16 kHz audio. */
    static File tones(File out, String expr) {
        // The expression is quoted inside ffmpeg's lavfi aevalsrc source, which is sampled at
        // 16000 Hz for 4 s.
        return Session.ffmpeg(out, "-f", "lavfi", "-i", "aevalsrc='" + expr + "':s=16000:d=4");
    }

    /** A small video whose sound track holds the two tones. */
    public static File video(File out) {
        // Pairs a 4 s blue 160x120 picture with the default tone expression, encoded as mpeg4
        // video and aac audio; -shortest ends the file with the shorter stream.
        return Session.ffmpeg(out, "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=4", "-f", "lavfi", "-i",
                "aevalsrc='if(lt(mod(t,2),1),0.5*sin(2*PI*440*t),0)':s=16000:d=4", "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Robolectric's Visualizer lacks the two native range queries the players make. */
    @Implements(Visualizer.class)
    public static class VisualizerRange extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Capture sizes from 128 to 1024 samples are reported to the players.
            return new int[]{128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // Visualizer capture rates are given in milliHertz, so 20000 is 20 Hz.
            return 20000;
        }
    }
}
