package com.taldano.speech.tts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.alibaba.idst.nui.NativeNui;
import com.taldano.speech.Session;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Helpers of the text-to-speech tests. */
final class Speech {

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The audio the screens write while speaking (outfile.pcm: a WAV, as the SDK sends it with encode_type wav). */
    static byte[] spoken(Context context) throws IOException {
        // The screens write to this fixed file name in the external cache, so each call reads the
        // latest speech.
        return Files.readAllBytes(new File(context.getExternalCacheDir(), "outfile.pcm").toPath());
    }

    /** The speaking thread of the screen's NUI stand-in: it hands on each piece of audio holding its own lock, so the
     * speech waits at its start while a test holds that lock. */
    static Thread speaking(Object screen) throws ReflectiveOperationException {
        // Both fields are read by name. Renaming nui_tts_instance or NativeNui's tts field breaks
        // this lookup.
        Field nui = screen.getClass().getDeclaredField("nui_tts_instance");
        Field tts = NativeNui.class.getDeclaredField("tts");
        nui.setAccessible(true);
        tts.setAccessible(true);
        return (Thread) tts.get(nui.get(screen));
    }

    /** The loudest sample of the WAV (after its 44-byte header). */
    static int peak(byte[] wav) {
        // Skips the 44-byte WAV header and reads 16-bit little-endian samples.
        ByteBuffer buffer = ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN);
        int peak = 0;
        while (buffer.remaining() >= 2) peak = Math.max(peak, Math.abs(buffer.getShort()));
        return peak;
    }

    /** Answers the save dialog (请输入保存名称) with the name; the platform's player is told the WAV's length. */
    static void saveAs(String name, byte[] wav) {
        // 16 kHz mono 16-bit is 32 bytes per millisecond. A 320044-byte WAV is reported as 10000
        // ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((wav.length - 44) / 32, 0));
        Session.saveAs(name);
        Session.waitFor(() -> true);
    }
}
