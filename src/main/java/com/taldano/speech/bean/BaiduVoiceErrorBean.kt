/*
 * Holds an optional origin_result whose only field is a nullable desc text.
 */
package com.taldano.speech.bean

/**
 * 百度语音识别 asr.finish 事件的参数
 */
data class BaiduVoiceErrorBean(
    val origin_result: OriginResult?
) {
    data class OriginResult(
        val desc: String?
    )
}
