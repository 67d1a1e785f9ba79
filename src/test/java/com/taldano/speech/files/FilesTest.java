/*
 * Drives MainActivity's files tab over records written straight into the database, each backed by
 * a 64-byte file in the app's external files directory. save creates the file and its ScriptBean,
 * and openFilesTab builds MainActivity and taps the third tab. The other helpers find rows by
 * title, open a row's menu, and click entries of the latest popup window by position. The main
 * field is set by openFilesTab and read by every view helper, so each test calls it before any of
 * them. Assertions cover the intent each record type starts and its extras, the count header,
 * renames, deletions and sharing.
 */
package com.taldano.speech.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.Session;
import com.taldano.speech.activity.AudioEditDealActivity;
import com.taldano.speech.activity.AudioTransActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.activity.VideoToWordActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.bean.AudioBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.fragment.FilesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class FilesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openFilesTab runs.
     */
    private MainActivity main;

    @Test
    public void savedRecordsShowOpenTheirScreenRenameAndDelete() throws IOException {
        // fromTypes "1", "9", "11" and "12" each open a different screen when their row is tapped,
        // as the open calls below check.
        save(1L, "转文字1700000000001", "1", "");
        save(2L, "图片配音.wav", "9", "识别出的文字");
        save(3L, "剪辑.mp3", "11", "");
        save(4L, "语音翻译.wav", "12", "[{\"fromMsg\":\"你好\",\"toMsg\":\"hello\",\"language\":\"l\"}]");
        openFilesTab();
        assertEquals("全部文件(4)", text(R.id.tvNumb));
        // The size column shows the duration string stored by save.
        assertEquals("00:00:02", ((TextView) row("语音翻译.wav").findViewById(R.id.tvSize)).getText().toString());

        Intent video = open("转文字1700000000001", VideoToWordActivity.class);
        assertEquals(path("转文字1700000000001"), video.getStringExtra("videoPath"));
        assertEquals(1L, video.getLongExtra("id", 0));
        assertEquals("识别出的文字", open("图片配音.wav", PictureToAudioActivity.class).getStringExtra("ocr"));
        Intent edit = open("剪辑.mp3", AudioEditDealActivity.class);
        assertEquals(path("剪辑.mp3"), edit.getStringExtra("path"));
        assertEquals("剪辑.mp3", edit.getStringExtra("name"));
        assertEquals(4L, open("语音翻译.wav", AudioTransActivity.class).getLongExtra("id", 0));

        // Menu entry 1 is rename; the dialog pre-fills the title without its extension, and saving
        // keeps the original ".wav".
        menu("图片配音.wav", 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("图片配音", ((EditText) rename.findViewById(R.id.etName)).getText().toString());
        ((EditText) rename.findViewById(R.id.etName)).setText("新名字");
        rename.findViewById(R.id.btnSave).performClick();
        idle();
        assertNotNull(row("新名字.wav"));
        assertEquals("新名字.wav", DataHelper.Companion.getScriptData(app, 2L).getTitle());
        menu("转文字1700000000001", 1);
        // A title with no extension is pre-filled unchanged and saved as typed.
        assertEquals("转文字1700000000001", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).getText().toString());
        Session.saveAs("会议记录");
        idle();
        assertEquals("会议记录", DataHelper.Companion.getScriptData(app, 1L).getTitle());

        // Entry 2 deletes. The file removed is the one at the record's stored path, which the
        // rename left under the old title.
        menu("新名字.wav", 2);
        assertEquals("全部文件(3)", text(R.id.tvNumb));
        assertNull(DataHelper.Companion.getScriptData(app, 2L));
        assertFalse(new File(path("图片配音.wav")).exists());
    }

    @Test
    public void manageDeletesTheCheckedRecordsOrAll() throws IOException {
        save(1L, "一.wav", "6", "");
        openFilesTab();
        // Saved after the tab was built, so the list only shows them once it reloads.
        save(2L, "二.wav", "6", "");
        save(3L, "三.wav", "6", "");
        // Switching to another tab and back makes the files list pick up the two new records.
        tab(3);
        tab(2);
        assertEquals("全部文件(3)", text(R.id.tvNumb));

        TextView manage = main.findViewById(R.id.tvDeal);
        assertEquals(View.VISIBLE, manage.getVisibility());
        assertEquals("管理", manage.getText().toString());
        manage.performClick();
        idle();
        // Row checkboxes use the id checkbox, not the checkBox used on the audio edit rows.
        row("二.wav").findViewById(R.id.checkbox).performClick();
        View bar = files().findViewById(R.id.clDeal);
        // The clDeal bar's own tvDeal deletes only the checked records and their files.
        bar.findViewById(R.id.tvDeal).performClick();
        idle();
        assertEquals("全部文件(2)", text(R.id.tvNumb));
        assertFalse(new File(path("二.wav")).exists());
        assertTrue(new File(path("一.wav")).exists());

        manage.performClick();
        idle();
        // The bar's checkbox checks every record, so the delete below empties the list and the
        // database.
        bar.findViewById(R.id.checkbox).performClick();
        bar.findViewById(R.id.tvDeal).performClick();
        idle();
        assertEquals("全部文件(0)", text(R.id.tvNumb));
        assertTrue(DataHelper.Companion.getScriptData(app).isEmpty());
        assertFalse(new File(path("一.wav")).exists());
    }

    @Test
    public void sharingTextNeedsVipWhileTheAudioIsSharedToAll() throws IOException {
        Session.login("13900000013", false);
        save(1L, "配音.wav", "3", "要分享的文字");
        // A text record with an empty path and fromType "7", used for the no-audio case.
        DataHelper.Companion.putScriptData(app, new ScriptBean(2L, "13900000013", "文本翻译.txt", "2", "1700000000000", "", "", "你好", "7", 0L));
        openFilesTab();

        share("配音.wav", 1);
        // Kind 1 (TXT) is refused for a non-VIP login and opens the VIP screen.
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        share("配音.wav", 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // a text record has no audio; nor has a screen's share that passes no path
        share("文本翻译.txt", 0);
        assertEquals("暂无音频可分享", Session.toast());
        ShadowToast.reset();
        DialogUtil.showShareFileDialog(main, false, true, "", "要分享的文字", "");
        idle();
        popupEntry(0);
        assertEquals("暂无音频可分享", Session.toast());

        DataHelper.Companion.insertAudio(app, new AudioBean("导入.mp3", "2023-11-15 06:13:20", "00:00:02", path("配音.wav"), 2000L));
        // The duration passed to insertAudio is read back unchanged from the first stored entry.
        assertEquals(2000L, DataHelper.Companion.getAudio(app).get(0).getDurations());
    }

    private void save(long id, String title, String fromType, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path(title))) {
            // 64 zero bytes are enough for the file to exist and be deleted; the tests never play
            // it.
            out.write(new byte[64]);
        }
        // The second field is the content length as text, and the timestamp 1700000000000 + id
        // keeps each record's time distinct. Every record gets "00:00:02" and 2000 ms.
        DataHelper.Companion.putScriptData(app, new ScriptBean(id, "13900000013", title, content.length() + "",
                (1700000000000L + id) + "", "00:00:02", path(title), content, fromType, 2000L));
    }

    private String path(String title) {
        // The empty type asks for the root of the app's external files directory.
        return app.getExternalFilesDir("") + "/" + title;
    }

    private void openFilesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(2);
    }

    private void tab(int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    /**
     * Only bound children are searched and null is returned when none matches; assertNotNull
     * callers rely on that.
     */
    private View row(String title) {
        RecyclerView list = files().findViewById(R.id.rvItem);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (name != null && name.getText().toString().equals(title)) return list.getChildAt(i);
        }
        return null;
    }

    private Intent open(String title, Class<?> screen) {
        row(title).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the row's menu and the entry at that place (分享, 重命名, 删除). */
    private void menu(String title, int entry) {
        row(title).findViewById(R.id.ivSetting).performClick();
        idle();
        popupEntry(entry);
    }

    /** Shares the record as 音频文件, TXT文本, WORD文件 or PDF 文件. */
    private void share(String title, int kind) {
        menu(title, 0);
        // Waits 400 ms so the popup opened by tapping 分享 is the latest one when the kind is
        // picked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        popupEntry(kind);
    }

    private void popupEntry(int index) {
        // Takes whichever popup the application showed last and clicks the list child at that
        // position.
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RecyclerView) content.findViewById(R.id.rvItem)).getChildAt(index).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) files().findViewById(id)).getText().toString();
    }

    /** The files tab's view (the tools tab has an rvItem too). */
    private View files() {
        return Session.fragment(main, FilesFragment.class).getView();
    }

    private static void idle() {
        // Advances the main looper clock by 50 ms, running anything posted within that time.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
