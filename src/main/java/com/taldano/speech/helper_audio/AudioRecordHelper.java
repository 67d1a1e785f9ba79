/*
 * Singleton recorder. startRecord releases any earlier recording, opens an AudioRecord on the
 * microphone, and starts a worker thread that appends raw PCM to pcmPath and posts the level and
 * elapsed time to the listener on the main thread. pauseRecord, resumeRecord and releaseRecord
 * change the shared volatile flags and the AudioRecord under one lock, and the worker polls those
 * flags. A session counter ties each posted callback to the recording that produced it, so
 * callbacks still queued after a release or restart are dropped.
 */
package com.taldano.speech.helper_audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音（16kHz、单声道、16 位 PCM），在子线程中把数据追加写入 pcm 文件，
 * 回调每块数据的音量和已录时长；可暂停、继续、释放。
 */
public class AudioRecordHelper {
    private static final int SAMPLE_RATE = 16000;
    /**
     * Two bytes per 16-bit mono sample, so 16000 × 2 = 32000 bytes of audio per second; every
     * conversion between bytes and time below uses this.
     */
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;

    private static volatile AudioRecordHelper audioHelper;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean isRecording = false;
    private volatile boolean isPause = false;
    /** 每次 startRecord 加一，用来丢弃上一次录音迟到的回调 */
    private volatile int session = 0;

    private AudioRecordHelper() {
    }

    /**
     * Double-checked locking. The volatile field makes the constructed instance visible to other
     * threads.
     */
    public static AudioRecordHelper getAudioHelper() {
        if (audioHelper == null) {
            synchronized (AudioRecordHelper.class) {
                if (audioHelper == null) {
                    audioHelper = new AudioRecordHelper();
                }
            }
        }
        return audioHelper;
    }

    @SuppressLint("MissingPermission")
    public synchronized void startRecord(String pcmPath, OnAudioRecordlListener listener) {
        // Stops and joins any previous recording first. That also bumps session, and ++session
        // then gives this recording its own number.
        releaseRecord();
        int mySession = ++session;
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            // Fallback when getMinBufferSize reports an error: 32000 / 10 = 3200 bytes, about 0.1
            // s of audio.
            bufferSize = BYTES_PER_SECOND / 10;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                // The failed instance is released before throwing, and the catch below reports the
                // error through recordFailed.
                throw new IllegalStateException("AudioRecord 初始化失败");
            }
            record.startRecording();
        } catch (Exception e) {
            post(mySession, () -> listener.recordFailed(e));
            return;
        }
        // State is stored only after startRecording succeeds, so after a failure pause and resume
        // see a null audioRecord and do nothing.
        audioRecord = record;
        isPause = false;
        isRecording = true;
        final int size = bufferSize;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[size];
            long total = 0;
            long base = System.nanoTime();
            boolean wasPaused = false;
            post(mySession, listener::recordStart);
            // Append mode: a new recording on the same path continues the existing file, which
            // releaseRecord leaves in place.
            try (FileOutputStream fos = new FileOutputStream(pcmPath, true)) {
                while (isRecording) {
                    if (isPause) {
                        wasPaused = true;
                        // While paused, the worker polls every 20 ms instead of reading.
                        Thread.sleep(20);
                        continue;
                    }
                    if (wasPaused) {
                        wasPaused = false;
                        // Moves base forward by the paused interval so that elapsed wall time
                        // again matches recorded audio time. For example, with total at 64000
                        // bytes (2 s), base becomes now minus 2 s.
                        base = System.nanoTime() - total * 1_000_000_000L / BYTES_PER_SECOND;
                    }
                    int len = record.read(buffer, 0, buffer.length);
                    // Data read after a stop or pause is discarded rather than written.
                    if (len <= 0 || !isRecording || isPause) {
                        continue;
                    }
                    fos.write(buffer, 0, len);
                    total += len;
                    double db = getDb(buffer, len);
                    // Seconds come from bytes written, not from wall time: 96000 bytes gives 3.0
                    // s.
                    double seconds = total / (double) BYTES_PER_SECOND;
                    post(mySession, () -> listener.dbResult(db));
                    post(mySession, () -> listener.recordTime(seconds));
                    // 不快于实时：音源若立即返回数据（如模拟的设备），不让文件无限增长
                    long aheadMs = (total * 1_000_000_000L / BYTES_PER_SECOND - (System.nanoTime() - base)) / 1_000_000L;
                    // Example: 96000 bytes (3000 ms of audio) written 2500 ms after base gives
                    // aheadMs 500, so the worker sleeps 500 ms; a lead of 200 ms or less is not
                    // throttled.
                    if (aheadMs > 200) {
                        Thread.sleep(aheadMs);
                    }
                }
            } catch (IOException e) {
                post(mySession, () -> listener.recordFailed(e));
            } catch (InterruptedException ignored) {
            }
        }, "AudioRecordHelper");
        recordThread.start();
    }

    public synchronized void pauseRecord() {
        if (audioRecord == null || isPause) {
            return;
        }
        isPause = true;
        audioRecord.stop();
    }

    public synchronized void resumeRecord() {
        if (audioRecord == null || !isPause) {
            return;
        }
        audioRecord.startRecording();
        isPause = false;
    }

    /** 停止录音线程并释放 AudioRecord；写入的文件保持不动 */
    public synchronized void releaseRecord() {
        // Bumping session first makes callbacks already queued for the old recording fail the
        // check in post.
        session++;
        isRecording = false;
        isPause = false;
        if (audioRecord != null) {
            audioRecord.stop();
        }
        if (recordThread != null) {
            try {
                // The worker leaves its loop after the current read once it sees isRecording
                // false. The join waits at most 1 s for that before the AudioRecord is released.
                recordThread.join(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void post(int mySession, Runnable runnable) {
        mainHandler.post(() -> {
            // Compared on the main thread when the callback runs, not when it is posted, so a
            // release in between drops the callback.
            if (mySession == session) {
                runnable.run();
            }
        });
    }

    /** 平方和除以数据字节数，取 10*log10（与 BytesTransUtil.getVolume 同一量纲） */
    private static double getDb(byte[] buffer, int len) {
        long sum = 0;
        int samples = len / 2;
        for (int i = 0; i < samples; i++) {
            // Little-endian 16-bit sample: the low byte is masked to unsigned, and the high byte
            // keeps its sign.
            short s = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            sum += s * s;
        }
        if (sum <= 0) {
            // A silent buffer of all zeros returns 0 instead of taking log10(0).
            return 0;
        }
        // Example: 1600 samples of value 1000 with len 3200 give 1.6e9 / 3200 = 500000, which is
        // about 57.0 dB.
        return 10 * Math.log10(sum / (double) len);
    }

    /**
     * All four callbacks arrive on the main thread through post.
     */
    public interface OnAudioRecordlListener {
        void recordStart();

        void dbResult(double db);

        void recordTime(double recordTime);

        void recordFailed(Exception e);
    }
}
