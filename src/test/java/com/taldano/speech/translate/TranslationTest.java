/*
 * Drives the translation screens end to end under Robolectric: typed text in TranslateActivity,
 * live speech in AudioTransActivity, and editing of one stored pair. Each test builds an activity
 * and presses views by id or by their visible text. It uses Session.waitFor to poll until
 * asynchronous results show, and settle() to run the main looper so toasts, dialogs and list rows
 * appear. The speech test makes Mandarin audio with espeak-ng and ffmpeg, feeds it to the shadowed
 * AudioRecord, and measures the PCM files the screen writes in its external cache. That microphone
 * source is static shared state, cleared after every test.
 */
package com.taldano.speech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.AudioTransActivity;
import com.taldano.speech.activity.FullScreenActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.TranslateActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.AudioTransBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class TranslationTest {

    /**
     * Application context, used for the clipboard and the script database; both are read after the
     * activities that wrote them have finished.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The source set by feedMicrophone lives statically in ShadowAudioRecord, so without this
        // one test's audio would still be heard by the next.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void textIsTranslatedBothWaysCopiedAndSaved() {
        // setup() runs create, start and resume, so every view looked up below is already
        // inflated.
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.tv_text_context);
        TextView output = activity.findViewById(R.id.tv_translate_context);

        // The first press has an empty input and is expected to answer only with a toast.
        activity.findViewById(R.id.iv_translate_but).performClick();
        assertEquals("请输入需要翻译的内容", toast());

        input.setText("你好");
        activity.findViewById(R.id.iv_translate_but).performClick();
        // The translation arrives asynchronously, so the test polls until the output view holds
        // any text; this only works while the output starts out blank.
        Session.waitFor(() -> output.getText().length() > 0);
        assertEquals("Hello", output.getText().toString());

        activity.findViewById(R.id.tv_target_language).performClick();
        // The language picker is a dialog: click() searches its decor view for the label 中文 and
        // taps its nearest clickable ancestor.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中文");
        assertEquals("中文", ((TextView) activity.findViewById(R.id.tv_target_language)).getText().toString());
        input.setText("thank you");
        // Clearing the old "Hello" is what lets the next waitFor wait for the new translation
        // instead of returning at once.
        output.setText("");
        activity.findViewById(R.id.iv_translate_but).performClick();
        Session.waitFor(() -> output.getText().length() > 0);
        assertEquals("谢谢", output.getText().toString());

        // Copy is expected to put the shown translation, not the input, on the clipboard.
        activity.findViewById(R.id.translate_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("谢谢", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.translate_save).performClick();
        // Save writes through DataHelper: exactly one record of fromType "7", whose content is the
        // input and the translation joined by a blank line, e.g. "thank you" + "\n\n" + "谢谢".
        List<ScriptBean> saved = DataHelper.Companion.getScriptData(context);
        assertEquals(1, saved.size());
        assertEquals("7", saved.get(0).getFromType());
        assertEquals("thank you\n\n谢谢", saved.get(0).getContent());
    }

    @Test
    public void spokenUtteranceAppearsWithItsTranslationIsSavedAndReopens() throws Exception {
        // The utterance is generated before the activity exists and queued on the microphone, so
        // recording hears it from the first read.
        byte[] speech = speech("你好，今天天气很好");
        feedMicrophone(speech);
        // Granted before the activity is built, so pressing record finds the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioTransActivity activity = Robolectric.buildActivity(AudioTransActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvItem);

        activity.findViewById(R.id.tvToLanguage).performClick();
        // The target-language list is a popup window, not a dialog, so it is searched through the
        // application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "韩语");
        assertEquals("韩语", ((TextView) activity.findViewById(R.id.tvToLanguage)).getText().toString());

        activity.findViewById(R.id.ivRecord).performClick();
        // Stops only once the file holds the speech plus 32000 bytes, which is one second of
        // silence at 16000 samples × 2 bytes, so the utterance is followed by a pause.
        Session.waitFor(() -> recorded(activity) >= speech.length + 32000);
        activity.findViewById(R.id.ivRecord).performClick();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String from = text(list, R.id.tvFromMsg);
        // The recognised row is expected to be prefixed 第1句; the assertion message shows the whole
        // text when it is not.
        assertTrue(from, from.startsWith("第1句"));
        // The expected Korean is fetched with the same TransApi, source "auto" and target "kor",
        // so the test pins the screen's use of the chosen language rather than a fixed wording.
        assertEquals(new TransApi(Constants.baiduTransAPPID, Constants.baiduTransSECRET).getTransResult(from, "auto", "kor"),
                text(list, R.id.tvToMsg));

        // the other side speaks a language the recogniser does not take
        activity.findViewById(R.id.ivSwitch).performClick();
        // After switching sides, recording in an unsupported language is refused with a toast and
        // adds no row.
        activity.findViewById(R.id.ivRecord).performClick();
        assertEquals("暂不支持识别该语言，请说中文、英文或粤语", toast());

        // A successful save finishes the screen and stores one record of fromType "12".
        activity.findViewById(R.id.tvSave).performClick();
        assertTrue(activity.isFinishing());
        List<ScriptBean> saved = DataHelper.Companion.getScriptData(context);
        assertEquals(1, saved.size());
        assertEquals("12", saved.get(0).getFromType());
        // The stored audio is longer than the utterance because the trailing silence was recorded
        // too.
        long saidFirst = new File(saved.get(0).getPath()).length();
        assertTrue(saidFirst > speech.length);

        // Opening the record through the files tab checks that the saved title leads back to this
        // screen with its rows.
        AudioTransActivity reopened = openFromFilesList(saved.get(0).getTitle());
        RecyclerView reopenedList = reopened.findViewById(R.id.rvItem);
        // Rows are bound only after the looper runs, so the list is settled before its text is
        // read.
        settle();
        assertEquals(from, text(reopenedList, R.id.tvFromMsg));
        // more said on the reopened record is saved after what was said first
        Arrays.stream(reopened.getExternalCacheDir().listFiles()).forEach(File::delete);
        // A fresh source restarts at position 0; the previous one had already handed out all of
        // its sound.
        feedMicrophone(speech);
        reopened.findViewById(R.id.ivRecord).performClick();
        Session.waitFor(() -> recorded(reopened) >= speech.length + 32000);
        reopened.findViewById(R.id.ivRecord).performClick();
        Session.waitFor(() -> reopenedList.getAdapter().getItemCount() == 2);
        reopened.findViewById(R.id.tvSave).performClick();
        saved = DataHelper.Companion.getScriptData(context);
        assertEquals(1, saved.size());
        // The saved file must be the first recording with the new one appended after it: its
        // length is saidFirst plus the new PCM's length.
        assertEquals(saidFirst + recorded(reopened), new File(saved.get(0).getPath()).length());
    }

    @Test
    public void aPairIsShownFullScreenEditedAndDeleted() {
        // The screen is opened with one pair as Gson JSON in the "content" extra, the form it is
        // expected to reopen saved records from.
        Intent intent = new Intent(context, AudioTransActivity.class).putExtra("content",
                new Gson().toJson(Collections.singletonList(new AudioTransBean("你好", "hello", "1", "l"))));
        AudioTransActivity activity = Robolectric.buildActivity(AudioTransActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvItem);
        settle();

        menu(list, R.id.tvFullScreen);
        Intent full = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the full-screen activity is built from
        // it by hand.
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, full).setup().get();
        TextView content = screen.findViewById(R.id.tvContent);
        assertEquals("hello", content.getText().toString());
        // Tapping the enlarged text is expected to close the full-screen view.
        content.performClick();
        assertTrue(screen.isFinishing());

        // The tvTrans entry opens an edit dialog; its only EditText is found by type and the new
        // source text is retranslated on OK.
        menu(list, R.id.tvTrans);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(edit.getWindow().getDecorView(), EditText.class)).setText("谢谢");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retranslation is asynchronous, so the test polls for "Thank you" before checking that
        // the source changed to 谢谢.
        Session.waitFor(() -> "Thank you".equals(text(list, R.id.tvToMsg)));
        assertEquals("谢谢", text(list, R.id.tvFromMsg));

        // After deleting the only pair, saving is refused with a toast and the screen stays open.
        menu(list, R.id.tvDel);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 0);
        activity.findViewById(R.id.tvSave).performClick();
        assertEquals("暂无可保存的内容", toast());
        assertFalse(activity.isFinishing());
    }

    /** Mandarin by espeak-ng, as 16 kHz mono s16le PCM, the recorder's format. */
    private static byte[] speech(String text) throws Exception {
        // A fresh temporary directory per call keeps the WAV and PCM of different texts apart.
        File dir = Files.createTempDirectory("speech").toFile();
        File wav = new File(dir, "s.wav"), pcm = new File(dir, "s.pcm");
        // espeak-ng's cmn voice writes the text as a WAV file.
        Session.run("espeak-ng", "-v", "cmn", "-w", wav.getPath(), text);
        // ffmpeg turns it into raw headerless 16 kHz mono s16le, so the bytes can be handed to the
        // recorder exactly as read.
        Session.ffmpeg(pcm, "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le");
        return Files.readAllBytes(pcm.toPath());
    }

    /** The microphone hears the sound once, then silence. */
    private static void feedMicrophone(byte[] sound) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // How many bytes of the sound have been handed out; it persists across reads, so the
            // sound is heard once only.
            int pos;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // The buffer is zeroed first, so whatever the sound does not fill is silence.
                Arrays.fill(buffer, offset, offset + size, (byte) 0);
                // Clamped to what is left: with a 1000-byte sound, pos 800 and size 640, n is 200;
                // once pos reaches the end n is 0.
                int n = Math.max(0, Math.min(size, sound.length - pos));
                System.arraycopy(sound, pos, buffer, offset, n);
                pos += n;
                // Reports a full read every time, so the recorder never sees an end of input and
                // silence follows indefinitely.
                return size;
            }
        });
    }

    private static long recorded(Activity activity) {
        // Only the screen's trans_*.pcm recordings count; with no cache dir or no match the result
        // is 0, and with several the first listed is measured.
        File[] files = activity.getExternalCacheDir().listFiles((d, name) -> name.startsWith("trans_") && name.endsWith(".pcm"));
        return files == null || files.length == 0 ? 0 : files[0].length();
    }

    /** Files tab of the main screen, tap the record: the screen it opens. */
    private AudioTransActivity openFromFilesList(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 文件管理 is found by its label, so the tab is opened as a tap would, not by index.
        click(main.getWindow().getDecorView(), "文件管理");
        // The record is tapped by its title inside flMain, the container the files tab shows in.
        click(main.findViewById(R.id.flMain), title);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(AudioTransActivity.class, intent).setup().get();
    }

    /** Taps the pair's edit icon and then an entry of its menu. */
    private static void menu(RecyclerView list, int entry) {
        // Acts on the first visible row; the menu is a popup anchored on that row's edit icon.
        list.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        // Lets the menu's action run and the list update before the caller reads it.
        settle();
    }

    /** Lets the main looper's clock run on, so views are laid out and drawn. */
    private static void settle() {
        // Advances the main looper's clock 300 ms, which also runs delayed posts due within that
        // time.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static String text(RecyclerView list, int id) {
        settle();
        // Reads the last child, the newest visible row, after settling so it is bound.
        return ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Settling first lets a toast posted to the looper be shown before Session reads it.
        settle();
        return Session.toast();
    }

    /** Taps the clickable view holding the text (a list row, a tab), as a finger would. */
    private static void click(View root, String text) {
        settle();
        View view = findText(root, text);
        assertNotNull("no " + text, view);
        // Labels are often inside a row or tab that takes the click, so the search climbs parents
        // until one is clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View findText(View view, String text) {
        // Hidden subtrees are skipped, so an invisible view with the same label cannot be tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the text as characters, so styled text with the same characters
        // also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        // Unlike findText, visibility is not checked; the root itself can match.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
