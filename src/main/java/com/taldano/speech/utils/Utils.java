package com.taldano.speech.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import cn.talbedor.utils.utils.ConvertUtilsKt;

import com.taldano.speech.bean.AudioBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.utils.toast_utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Utils {

    /** 系统媒体库中的全部音频，按添加时间倒序 */
    public static List<AudioBean> getAudioList(Context context) {
        List<AudioBean> list = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // Rows without a path, or whose file no longer exists on disk, are left out.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // DATE_ADDED is in seconds, hence the ×1000 to get milliseconds. DURATION is in
                // milliseconds and is passed on both raw and divided into seconds.
                long added = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                list.add(new AudioBean(name == null ? new File(path).getName() : name, TimeUtils.getTime(added * 1000L),
                        TimeUtils.getDuration((int) (duration / 1000)), path, duration));
            }
        }
        return list;
    }

    /** Uri 转文件路径；拿不到真实路径时把内容复制到 getExternalFilesDir("import") 下 */
    public static String getFilePathByUri(Context context, Uri uri) {
        // A file: Uri returns its path as it is, without the readability check below.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest", e.g. "primary:Music/a.mp3" or "audio:42".
            String[] split = docId.split(":");
            switch (String.valueOf(uri.getAuthority())) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume maps to a path. Other volumes fall through to the
                    // copy.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    break;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id carries the absolute path after its 4-character prefix.
                    if (docId.startsWith("raw:")) {
                        path = docId.substring(4);
                    } else if (TextUtils.isDigitsOnly(docId)) {
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    }
                    break;
                case "com.android.providers.media.documents":
                    Uri contentUri = null;
                    if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri != null && split.length > 1) {
                        // The part after the colon is matched against the row's _ID.
                        path = getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                    }
                    break;
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // A missing or unreadable path falls back to copying the content. The caller therefore
        // gets either a readable path or null from the copy.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToImportDir(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Returns null when there is no row or cursor, and also when the query throws, e.g.
        // because the provider has no DATA column.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToImportDir(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) {
            // Without a display name, the copy is named by the current time with an .mp3
            // extension.
            name = System.currentTimeMillis() + ".mp3";
        }
        // Only the last path segment of the name is kept, so the copy always sits directly in the
        // import directory. An existing file with the same name is overwritten.
        File file = new File(context.getExternalFilesDir("import"), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** "HH:mm:ss" 转秒数 */
    public static int getPlayPosition(String time) {
        // Any number of fields works: "01:02:03" → 3723, "02:03" → 123, "45" → 45. An empty or
        // non-numeric field throws NumberFormatException.
        String[] split = time.split(":");
        int seconds = 0;
        for (String s : split) {
            seconds = seconds * 60 + Integer.parseInt(s.trim());
        }
        return seconds;
    }

    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtils.show("复制成功");
    }

    /** 设备标识：ANDROID_ID，取不到时用首次生成并保存的 UUID */
    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        // ANDROID_ID is used when present. Otherwise a 32-character hex UUID is generated once and
        // stored in "device_info", so later calls return the same value.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        id = sp.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    /** 由设备硬件信息生成的固定标识（阿里 NUI 的 device_id） */
    public static String getDeviceId() {
        String info = Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.BOARD + Build.HARDWARE + Build.PRODUCT;
        // nameUUIDFromBytes is deterministic, so every install on devices with the same build
        // strings gets the same id.
        return UUID.nameUUIDFromBytes(info.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public static void createDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void delFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Only regular files are deleted. Directories and missing paths are left alone.
        if (file.isFile()) {
            file.delete();
        }
    }

    public static void copyFile(String oldPath, String newPath) {
        try (InputStream in = new FileInputStream(oldPath);
             OutputStream out = new FileOutputStream(newPath)) {
            copy(in, out);
        } catch (IOException e) {
            // Failures are only printed. The caller is not told.
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // The streams are not closed here; closing them is up to the callers.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static int dp2px(Context context, int dp) {
        return ConvertUtilsKt.dp2px(context, dp);
    }

    /** 导出文件：getExternalFilesDir(DOCUMENTS)/<标题去扩展名>.<ext> */
    private static File exportFile(Context context, ScriptBean bean, String ext) {
        String name = bean.getTitle();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(bean.getId());
        } else if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        // Exporting the same title again with the same extension overwrites the earlier file.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name + ext);
    }

    private static String contentOf(ScriptBean bean) {
        return bean.getContent() == null ? "" : bean.getContent();
    }

    public static String saveWordToText(Context context, ScriptBean bean) {
        File file = exportFile(context, bean, ".txt");
        writeText(file, contentOf(bean));
        return file.getAbsolutePath();
    }

    /** Word 文件：.doc 扩展名的纯文本（UTF-8 带 BOM，Word/WPS 可直接打开） */
    public static String saveWordToWord(Context context, ScriptBean bean) {
        File file = exportFile(context, bean, ".doc");
        // The BOM lets Word detect UTF-8 instead of guessing a local code page.
        writeText(file, "\uFEFF" + contentOf(bean));
        return file.getAbsolutePath();
    }

    private static void writeText(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** PDF：A4 页面，文字自动换行、分页 */
    public static String saveWordToPdf(Context context, ScriptBean bean) {
        File file = exportFile(context, bean, ".pdf");
        // 595×842 points is A4 at 72 points per inch. Margins of 50 leave a 495×742 text area.
        int pageWidth = 595;
        int pageHeight = 842;
        int margin = 50;
        int contentWidth = pageWidth - margin * 2;
        int contentHeight = pageHeight - margin * 2;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        String text = contentOf(bean);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(4, 1f)
                .build();
        PdfDocument document = new PdfDocument();
        int line = 0;
        int pageNumber = 1;
        // A do-while loop, so empty content still produces one blank page.
        do {
            int top = layout.getLineTop(line);
            int end = line;
            // Lines are added while their bottom, measured from this page's first line, stays
            // within the text area height.
            while (end < layout.getLineCount() && layout.getLineBottom(end) - top <= contentHeight) {
                end++;
            }
            // A single line taller than the text area still gets a page of its own, so the loop
            // always advances.
            if (end == line) {
                end = Math.min(line + 1, layout.getLineCount());
            }
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber++).create());
            Canvas canvas = page.getCanvas();
            // This shifts the page so its first line lands at the top margin. The clip hides the
            // lines that belong to neighbouring pages, since the whole layout is drawn.
            canvas.translate(margin, margin - top);
            canvas.clipRect(0, top, contentWidth, layout.getLineTop(end));
            layout.draw(canvas);
            document.finishPage(page);
            line = end;
        } while (line < layout.getLineCount());
        try (OutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The document is closed even when writing fails. The path is returned either way.
            document.close();
        }
        return file.getAbsolutePath();
    }

    /** 子线程下载视频到 getExternalFilesDir(MOVIES)/fileName，完成后提示 */
    public static void downLoadVideo(Context context, String url, String fileName) {
        // The application context keeps the worker thread from holding on to an Activity.
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), fileName);
            String msg;
            if (TextUtils.isEmpty(url)) {
                msg = "视频地址为空，保存失败";
            } else {
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                    msg = "视频已保存至：" + file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including a non-2xx response, removes the partly written file.
                    file.delete();
                    msg = "视频保存失败";
                }
            }
            String toast = msg;
            // The toast is posted to the main looper because this code runs on the worker thread.
            handler.post(() -> ToastUtils.show(toast));
        }).start();
    }
}
