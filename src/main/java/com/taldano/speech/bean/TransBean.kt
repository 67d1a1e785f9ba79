/*
 * Gson model holding from and to values plus the trans_result list, each entry pairing a src
 * string with its dst.
 */
package com.taldano.speech.bean

import com.google.gson.annotations.SerializedName

data class TransBean(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("trans_result")
    val transResult: List<TransResult>
) {
    data class TransResult(
        @SerializedName("dst")
        val dst: String,
        @SerializedName("src")
        val src: String
    )
}
