// Stand-in for the file-transcription callback of the Alibaba NUI SDK; called by the NativeNui stand-in.
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int arg2, AsrResult asrResult, String taskId);
}
