// Stand-in for the callback of the FFmpeg-Android wrapper (com.mobile.ffmpeg.util, JitPack only, native mobile-ffmpeg).
// Same five methods; FFmpegAsyncUtils calls them while it runs the ffmpeg program of the host.
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    void onFFmpegSucceed(String executeOutput);

    void onFFmpegFailed(String executeOutput);

    void onFFmpegProgress(Integer progress);

    void onFFmpegCancel();
}
