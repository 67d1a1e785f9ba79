package com.taldano.speech.bean

/**
 * 百度语音识别 asr.partial 事件的参数
 */
data class BaiduVoiceBean(
    val result_type: String?,
    val best_result: String?
)
