// Stand-in for com.alibaba.idst.nui.Constants of the Alibaba NUI SDK (nuisdk-release.aar, manual download, native).
// Only the nested enums and values the app and the NativeNui stand-in use.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType { MODE_TTS }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_NONE }

    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END, EVENT_VAD_END, EVENT_ASR_ERROR,
        EVENT_FILE_TRANS_UPLOADED, EVENT_FILE_TRANS_RESULT
    }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum VadMode { TYPE_P2T }

    public enum NuiVprEvent { }
}
