package com.taldano.speech.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BaiduServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

/** The tools tab's 图片转文字 and 图片转语音 tiles: a picked picture is read (Baidu OCR stand-in) into PictureToAudioActivity. */
@RunWith(AppTestRunner.class)
public class PictureToTextTest {

    private MainActivity main;

    @Test
    public void renderedWordsComeBackInPictureToAudio() throws Exception {
        // A logged-in user gets the picker from tile 4. Without a login the same tile opens the
        // login screen, as the failure test shows.
        Session.login("13900000901", false);
        File png = render("你好世界");
        openTools();
        Intent opened = pick(4, png);
        assertEquals(PictureToAudioActivity.class.getName(), opened.getComponent().getClassName());
        PictureToAudioActivity screen = Robolectric.buildActivity(PictureToAudioActivity.class, opened).setup().get();
        assertEquals("图片转文字", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // Trimmed, so whitespace or line breaks around the recognised words don't matter.
        assertEquals("你好世界", ((EditText) screen.findViewById(R.id.etInfo)).getText().toString().trim());
        screen.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
    }

    @Test
    public void failingOcrIsReportedAndOpensNothing() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not a picture".getBytes());
        openTools();
        // With no login, tile 4 leads to the login screen, while tile 5 still opens the picker.
        assertEquals(LoginActivity.class.getName(), tap(4).getComponent().getClassName());
        // The file is not a picture, so recognition finds no text, a toast is shown and no screen
        // opens.
        assertNull(pick(5, broken));
        assertEquals("未识别到文字，请重试", Session.toast());
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        try {
            ocrSecret("revoked");
            assertNull(pick(5, broken));
        } finally {
            ocrSecret(null);
        }
        assertEquals("识别失败，请重试", Session.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Gives the OCR stand-in another secret than the app's, as when the app's key is revoked (null: the app's again). */
    public static void ocrSecret(String secret) throws ReflectiveOperationException {
        // The field is static, so it is set with a null target. setAccessible is needed because
        // the field is not public.
        Field field = BaiduServer.class.getDeclaredField("ocrSecret");
        field.setAccessible(true);
        // null restores the secret from the system property, the one the app is given.
        field.set(null, secret == null ? System.getProperty("speech.baidu.ocr.secret") : secret);
    }

    /** Opens the main screen (tools tab), storage permission granted as a user would. */
    private void openTools() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tile and returns the screen it opens. */
    private Intent tap(int tile) {
        RecyclerView tiles = Session.fragment(main, HomeFragment.class).requireView().findViewById(R.id.rvItem);
        // A RecyclerView binds only rows near the viewport, so the tile is scrolled into view and
        // its holder waited for.
        tiles.scrollToPosition(tile);
        Session.waitFor(() -> tiles.findViewHolderForAdapterPosition(tile) != null);
        tiles.findViewHolderForAdapterPosition(tile).itemView.performClick();
        Session.waitFor(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the tile, answers the picture picker with the file, and returns the screen the app then opens (or null). */
    private Intent pick(int tile, File picture) throws InterruptedException {
        return picked(main, tap(tile), picture);
    }

    /** Answers the picture picker the screen opened with the file; returns the screen the app then opens (or null), and
     * waits the 800 ms before the picker opens again. */
    public static Intent picked(Activity main, Intent picker, File picture) throws InterruptedException {
        // The screen opened must be one from the picture selector library.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        // The library's static result listener is called directly, as if the user had picked the
        // file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The reset comes after the pick so that a toast from earlier cannot count as this pick's
        // outcome.
        ShadowToast.reset();
        // Either outcome ends the wait: a new screen or a toast.
        Session.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Thread.sleep(800);
        return shadowOf(main).getNextStartedActivity();
    }

    /** A PNG of the words in black on white (ffmpeg drawtext, Noto Sans CJK). */
    private static File render(String words) {
        return Session.ffmpeg(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "words.png"),
                "-f", "lavfi", "-i", "color=white:s=800x200", "-vf", "drawtext=fontfile=/usr/share/fonts/opentype/noto/NotoSansCJK-Regular.ttc:text='"
                        + words + "':fontsize=72:fontcolor=black:x=40:y=60", "-frames:v", "1");
    }
}
