package com.taldano.speech;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore audio table: rows the test inserts, answered with the columns Utils.getAudioList asks for. */
public class DeviceAudio extends ContentProvider {
    /**
     * Rows live in this provider instance only, so each register() call starts a new, empty store.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /** Registers an empty store for the "media" authority. */
    public static void register() {
        // Binds the provider to MediaStore.AUTHORITY, so the app's resolver queries on MediaStore
        // audio URIs are answered here.
        Robolectric.buildContentProvider(DeviceAudio.class).create(MediaStore.AUTHORITY);
    }

    /** Adds the file, of the given length, to the store as the system's media scanner would. */
    public static File add(File file, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Audio.Media.DATA, file.getPath());
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        // MediaStore keeps DATE_ADDED in seconds. For example, 12_345_000 ms is stored as 12_345.
        values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, arguments and sort order are ignored. Every row comes back in insertion
        // order.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            // A requested column that the row never had comes back as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The id is the row count after the insert, so the third insert answers ".../3".
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
