/*
 * Exercises the screen that turns a pasted video share text into text: parsing and recognition,
 * saving and reopening, translation and copy, and the download limit for non-VIP users. Before
 * each test it grants audio and storage permissions and builds a fresh activity. video() has
 * AudioToWordTest write a clip under target/videos and returns its name, and shareText wraps that
 * name as the path of the URL inside a share sentence.
 */
package com.taldano.speech.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.audio.AudioToWordTest;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.uri_to_word.UriToWordActivity;
import com.taldano.speech.widget.FinishDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(AppTestRunner.class)
public class UriToWordTest {

    private UriToWordActivity activity;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(UriToWordActivity.class).setup().get();
    }

    @Test
    public void pastedShareTextIsParsedRecognisedAndSaved() throws Exception {
        String link = shareText(video("k7Qx2"));
        paste(link);
        activity.findViewById(R.id.tvGetWord).performClick();
        // Recognition finishes by showing a FinishDialog; the short sleep and the empty wait let
        // work still running on other threads post its result before the text is read.
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FinishDialog);
        Thread.sleep(300);
        Session.waitFor(() -> true);
        // Each of the clip's two one-second tones is recognised as one sentence.
        assertEquals("第1句，1.0秒。第2句，1.0秒。", text(R.id.etResult));

        activity.findViewById(R.id.tvSave).performClick();
        Session.saveAs("两句话");
        // Saving ends the screen with result code 1001.
        assertEquals(1001, shadowOf(activity).getResultCode());
        ScriptBean saved = DataHelper.Companion.getScriptData(activity).get(0);
        assertEquals("10", saved.getFromType());
        assertEquals("两句话", saved.getTitle());
        // The whole pasted share text is stored as the record's path, not only the URL.
        assertEquals(link, saved.getPath());
        assertEquals("第1句，1.0秒。第2句，1.0秒。", saved.getContent());

        // the files list opens a fromType 10 record with its id, link and text
        activity = Robolectric.buildActivity(UriToWordActivity.class, new Intent(RuntimeEnvironment.getApplication(), UriToWordActivity.class)
                .putExtra("id", saved.getId()).putExtra("path", saved.getPath()).putExtra("content", saved.getContent())).setup().get();
        assertEquals(link, text(R.id.etUrl));
        assertEquals("第1句，1.0秒。第2句，1.0秒。", text(R.id.etResult));
    }

    @Test
    public void emptyTextIsRefusedAndAnUnknownLinkShowsTheServersMessage() {
        // With the link box empty, the request is refused locally with a toast.
        activity.findViewById(R.id.tvGetWord).performClick();
        assertEquals("请输入视频链接", Session.toast());
        paste(shareText("nothing9"));
        activity.findViewById(R.id.tvGetWord).performClick();
        // An unknown name makes the server answer with an error, and its message is shown as a
        // toast.
        Session.waitFor(() -> Session.toast().equals("无法解析该链接"));
    }

    @Test
    public void textIsTranslatedToEnglishInPlace() {
        ((EditText) activity.findViewById(R.id.etResult)).setText("你好，世界");
        activity.findViewById(R.id.tvTrans).performClick();
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvItem);
        // The popup list is measured and laid out by hand so its view holders exist before the
        // entry at position 1 is clicked.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        choices.layout(0, 0, 1080, choices.getMeasuredHeight());
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Session.waitFor(() -> Session.toast().equals("翻译成功"));
        assertEquals("Hello, world", text(R.id.etResult));
        activity.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the source text and the translation on the clipboard, joined by a newline.
        assertEquals("你好，世界\nHello, world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void thirdDownloadOfANonVipIsStopped() throws Exception {
        Session.login("13900000111", false);
        paste(shareText(video("d3Wn")));
        File movies = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        // A non-VIP login gets two saved downloads; each must finish with its saved-to toast
        // before the next tap.
        for (int i = 1; i <= 2; i++) {
            activity.findViewById(R.id.tvSaveVideo).performClick();
            Session.waitFor(() -> Session.toast().startsWith("视频已保存至"));
            ShadowToast.reset();
        }
        activity.findViewById(R.id.tvSaveVideo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRemindContent)).getText().toString().contains("开通会员"));
        // The default of 2 differs from the expected 0, so the check fails unless a 0 was actually
        // stored.
        assertEquals(0, activity.getSharedPreferences("count_sp", Context.MODE_PRIVATE).getInt(Constants.URL_WORD_COUNT, 2));
        Thread.sleep(500);
        Session.waitFor(() -> true);
        // After a further wait, the Movies folder still holds only the two earlier downloads, so
        // the third never wrote a file.
        assertEquals(2, movies.list().length);
    }

    /** A video with two one-second tones, served by the app's server stand-in from target/videos. */
    static String video(String name) {
        AudioToWordTest.video(new File("target/videos", name + ".mp4"));
        return name;
    }

    static String shareText(String name) {
        // The name becomes the URL's path, which is how the server looks up the clip.
        return "3.05 复制打开抖音，看看【两句话】 https://v.douyin.com/" + name + "/ 复制此链接";
    }

    private void paste(String s) {
        ((EditText) activity.findViewById(R.id.etUrl)).setText(s);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
