/*
 * Nullable holder for a recognition result: a list of sentences, each with a channel id and text.
 */
package com.taldano.speech.bean

/**
 * 阿里录音文件识别（FlashRecognizer）结果
 */
data class AlVoiceBean(
    val flash_result: FlashResult?
) {
    data class FlashResult(
        val sentences: List<Sentences>?
    )

    data class Sentences(
        val channel_id: Int,
        val text: String?
    )
}
