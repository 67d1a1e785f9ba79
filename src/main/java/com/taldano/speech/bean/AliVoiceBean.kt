/*
 * Gson model of a JSON message made of a header object and a payload object, each mapped to its
 * own nested data class. Gson matches every property to the key in its SerializedName, so renaming
 * a Kotlin property leaves parsing unchanged.
 */
package com.taldano.speech.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson does not go through the Kotlin constructor's null checks, so a missing key can leave a
 * non-null property holding null.
 */
data class AliVoiceBean(
    @SerializedName("header")
    val header: Header,
    @SerializedName("payload")
    val payload: Payload
) {
    /**
     * This is a separate type from AliVoicePartialBean.Header, so the two cannot be used in place
     * of each other even though their fields match.
     */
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
     * Gson fills the elements of words, typed Any, with generic maps, lists, strings or doubles.
     */
    data class Payload(
        @SerializedName("audio_extra_info")
        val audioExtraInfo: String,
        @SerializedName("begin_time")
        val beginTime: Int,
        @SerializedName("confidence")
        val confidence: Double,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("gender_score")
        val genderScore: Double,
        @SerializedName("index")
        val index: Int,
        @SerializedName("result")
        val result: String,
        @SerializedName("sentence_id")
        val sentenceId: String,
        @SerializedName("stash_result")
        val stashResult: StashResult,
        @SerializedName("status")
        val status: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("words")
        val words: List<Any>
    ) {
        /**
         * Unlike the snake_case keys around them, these keys are camelCase and must match the JSON
         * exactly as written.
         */
        data class StashResult(
            @SerializedName("beginTime")
            val beginTime: Int,
            @SerializedName("currentTime")
            val currentTime: Int,
            @SerializedName("sentenceId")
            val sentenceId: Int,
            @SerializedName("text")
            val text: String,
            @SerializedName("words")
            val words: List<Any>
        )
    }
}
