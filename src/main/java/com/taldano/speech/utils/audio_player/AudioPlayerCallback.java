/*
 * Receives playback state changes and a volume value for each played data chunk.
 */
package com.taldano.speech.utils.audio_player;

public interface AudioPlayerCallback {
    void playStart();

    void playStop();

    void playPause();

    void playResume();

    void playOver();

    /** 正在播放的数据块的音量 */
    void dbResult(int db);
}
