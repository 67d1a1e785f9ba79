/*
 * Wraps a raw PCM file in a WAV container. pcmToWav reads the input's size, writes a 44-byte
 * header built from it for 16 kHz mono 16-bit audio, then copies the PCM bytes unchanged in 4 KB
 * chunks. Both files are opened together and closed by try-with-resources.
 */
package com.taldano.speech.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PCM（16kHz、单声道、16 位）加 44 字节 RIFF 头转为 WAV
 */
public class PcmToWavUtil {
    private final int sampleRate = 16000;
    private final int channels = 1;
    private final int bitsPerSample = 16;

    public void pcmToWav(String inFilename, String outFilename) {
        byte[] data = new byte[4096];
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            // The size is read before copying because the header is written first and must already
            // hold the data length.
            long totalAudioLen = in.getChannel().size();
            writeWaveFileHeader(out, totalAudioLen);
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
        } catch (IOException e) {
            // On IOException the stack trace is printed and the method returns normally.
            e.printStackTrace();
        }
    }

    private void writeWaveFileHeader(FileOutputStream out, long totalAudioLen) throws IOException {
        // The RIFF size counts everything after its own first 8 bytes: 44 − 8 = 36 header bytes
        // plus the audio, so 1 s of audio (32000 bytes) gives 32036.
        long totalDataLen = totalAudioLen + 36;
        // 16000 × 1 × 16 / 8 = 32000 bytes per second, and blockAlign is 2 bytes per sample frame.
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, totalDataLen);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        putInt(header, 16, 16); // fmt 块大小
        header[20] = 1; // PCM
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        header[32] = (byte) blockAlign;
        header[33] = 0;
        header[34] = (byte) bitsPerSample;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, totalAudioLen);
        out.write(header, 0, 44);
    }

    private static void putInt(byte[] header, int offset, long value) {
        // Little-endian and low 32 bits only: for example, 32000 (0x7D00) is written as 00 7D 00
        // 00.
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
