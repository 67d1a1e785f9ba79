/*
 * Gson maps a JSON response envelope onto these classes, binding each property to the key named in
 * its SerializedName; the entries arrive as the data list of nested Data objects.
 */
package com.taldano.speech.bean

import com.google.gson.annotations.SerializedName

/**
 * The envelope keeps code, statusCode, success, message and msg side by side; msg is Any?, so Gson
 * fills it with whatever JSON shape arrives.
 */
data class TiciCourseBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: Any?,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("success")
    val success: Boolean
) {
    /**
     * One entry of the data list; only pageApp, remarks and updateDate are nullable, yet Gson can
     * still leave other fields null when keys are missing.
     */
    data class Data(
        @SerializedName("courseVideo")
        val courseVideo: String,
        @SerializedName("coverImg")
        val coverImg: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("h5")
        val h5: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("isDraft")
        val isDraft: Int,
        @SerializedName("isNewRecord")
        val isNewRecord: Boolean,
        @SerializedName("pageApp")
        val pageApp: Any?,
        @SerializedName("pageLimit")
        val pageLimit: Int,
        @SerializedName("pageNo")
        val pageNo: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("remarks")
        val remarks: Any?,
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("updateDate")
        val updateDate: Any?
    )
}
