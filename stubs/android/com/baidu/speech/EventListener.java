// Stand-in for com.baidu.speech.EventListener of the Baidu ASR SDK (bdasr jar + native libraries, manual download).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
