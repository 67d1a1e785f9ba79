package com.taldano.speech.utils.audio_player;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.taldano.speech.utils.BytesTransUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 流式 PCM 播放（16kHz、单声道、16 位），按阿里 NUI TTS 示例：
 * 合成回调用 setAudioData 送入数据块，播放线程逐块写入 AudioTrack；
 * isFinishSend(true) 表示数据已送完，队列放空后回调 playOver。
 */
public class AudioPlayer {
    private enum PlayState {idle, playing, pause}

    private static final int SAMPLE_RATE = 16000;

    private final AudioPlayerCallback mAudioPlayerCallback;
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    private volatile PlayState playState = PlayState.idle;
    private volatile boolean isFinishSend = false;
    private volatile boolean threadRunning = false;
    private AudioTrack audioTrack;
    private Thread ttsPlayerThread;

    public AudioPlayer(AudioPlayerCallback callback) {
        mAudioPlayerCallback = callback;
        audioTrack = createAudioTrack();
    }

    private AudioTrack createAudioTrack() {
        // The buffer is twice the platform minimum.
        int minBufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT) * 2;
        return new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(minBufSize)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
    }

    /** 启动播放线程（已在运行则不重复启动） */
    public synchronized void startThread() {
        // The track is rebuilt here because releaseAudioTrack sets it to null.
        if (audioTrack == null) {
            audioTrack = createAudioTrack();
        }
        if (ttsPlayerThread != null && ttsPlayerThread.isAlive()) {
            return;
        }
        threadRunning = true;
        ttsPlayerThread = new Thread(this::playLoop, "AudioPlayer");
        ttsPlayerThread.start();
    }

    private void playLoop() {
        while (threadRunning) {
            // While paused or idle, the queue is kept and polled again every 20 ms, so a resume
            // continues where it stopped.
            if (playState != PlayState.playing) {
                sleep(20);
                continue;
            }
            byte[] data;
            try {
                // The short poll lets state changes and the end of the data be noticed quickly.
                data = audioQueue.poll(10, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                break;
            }
            if (data == null) {
                // playOver fires only when the queue is empty and the sender has declared it
                // finished. Clearing the flag and going idle makes it fire once.
                if (isFinishSend && playState == PlayState.playing) {
                    isFinishSend = false;
                    playState = PlayState.idle;
                    mAudioPlayerCallback.playOver();
                }
                continue;
            }
            // A local copy, since releaseAudioTrack can set the field to null from another thread.
            AudioTrack track = audioTrack;
            if (track != null) {
                // In stream mode this write blocks, which paces the loop to playback speed.
                track.write(data, 0, data.length);
            }
            // Callbacks run on the player thread, not the main thread.
            mAudioPlayerCallback.dbResult(BytesTransUtil.getInstance().getVolume(data, data.length));
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The restored flag makes the next poll throw, which ends the loop.
            Thread.currentThread().interrupt();
        }
    }

    public void setAudioData(byte[] data) {
        audioQueue.offer(data);
    }

    public void isFinishSend(boolean isFinish) {
        isFinishSend = isFinish;
    }

    /** 开始或继续播放 */
    public void play() {
        boolean resume = playState == PlayState.pause;
        // A finish flag left from earlier data is cleared here. Therefore isFinishSend(true) has
        // to come after play().
        isFinishSend = false;
        if (audioTrack != null) {
            audioTrack.play();
        }
        playState = PlayState.playing;
        if (resume) {
            mAudioPlayerCallback.playResume();
        } else {
            mAudioPlayerCallback.playStart();
        }
    }

    public void pause() {
        playState = PlayState.pause;
        if (audioTrack != null) {
            audioTrack.pause();
        }
        mAudioPlayerCallback.playPause();
    }

    /** 停止并丢弃尚未播放的数据 */
    public void stop() {
        playState = PlayState.idle;
        audioQueue.clear();
        if (audioTrack != null) {
            // Pausing and flushing first drops the buffered audio. stop() alone would let it play
            // out.
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
        }
        mAudioPlayerCallback.playStop();
    }

    /** 正在播放或暂停中（还有未结束的播放） */
    public boolean isPlaying() {
        return playState != PlayState.idle;
    }

    public synchronized void releaseAudioTrack() {
        threadRunning = false;
        playState = PlayState.idle;
        audioQueue.clear();
        if (ttsPlayerThread != null) {
            // The interrupt makes a waiting poll throw, so the loop exits right away.
            ttsPlayerThread.interrupt();
            ttsPlayerThread = null;
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }
}
