/*
 * Maps an OCR JSON reply: @SerializedName turns snake_case keys into camelCase properties, and
 * wordsResult holds WordsResult entries, each with one words string.
 */
package com.taldano.speech.bean

import com.google.gson.annotations.SerializedName

data class OcrResultBean(
    @SerializedName("log_id")
    val logId: Long,
    @SerializedName("words_result")
    val wordsResult: List<WordsResult>,
    @SerializedName("words_result_num")
    val wordsResultNum: Int
) {
    data class WordsResult(
        @SerializedName("words")
        val words: String
    )
}
