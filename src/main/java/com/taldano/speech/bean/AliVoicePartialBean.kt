/*
 * Gson model of a shorter JSON message with the same header shape as AliVoiceBean and a payload
 * that carries only confidence, index, result, status, time and words.
 */
package com.taldano.speech.bean

import com.google.gson.annotations.SerializedName

data class AliVoicePartialBean(
    @SerializedName("header")
    val header: Header,
    @SerializedName("payload")
    val payload: Payload
) {
    data class Header(
        @SerializedName("message_id")
        val messageId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("namespace")
        val namespace: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("status_text")
        val statusText: String,
        @SerializedName("task_id")
        val taskId: String
    )

    /**
     * Gson skips unknown keys, so sentence or timing fields in the incoming JSON are ignored here.
     */
    data class Payload(
        @SerializedName("confidence")
        val confidence: Double,
        @SerializedName("index")
        val index: Int,
        @SerializedName("result")
        val result: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("words")
        val words: List<Any>
    )
}
