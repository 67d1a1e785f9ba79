/*
 * Models a paged JSON response for Gson: an envelope with code, message and success fields wraps a
 * Data page, whose list holds ListData items. Each @SerializedName key equals its property name,
 * so renaming a Kotlin property leaves the JSON mapping unchanged.
 */
package com.taldano.speech.bean

import com.google.gson.annotations.SerializedName

/**
 * Both message and msg are carried; msg is typed Any? so any JSON value, or null, fits it.
 */
data class MouldBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: Any?,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("success")
    val success: Boolean
){
    /**
     * Holds one page: firstResult, maxResults, pageNo and pageSize describe the paging, and list
     * carries that page's items.
     */
    data class Data(
        @SerializedName("count")
        val count: Int,
        @SerializedName("firstResult")
        val firstResult: Int,
        @SerializedName("html")
        val html: String,
        @SerializedName("list")
        val list: List<ListData>,
        @SerializedName("maxResults")
        val maxResults: Int,
        @SerializedName("pageNo")
        val pageNo: Int,
        @SerializedName("pageSize")
        val pageSize: Int
    ){
        /**
         * Only cover, pageApp and remarks are nullable; every other field is declared non-null.
         * leftLength and topLength are Floats, so fractional JSON numbers fit.
         */
        data class ListData(
            @SerializedName("cover")
            val cover: String?,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("imgPath")
            val imgPath: String,
            @SerializedName("isNewRecord")
            val isNewRecord: Boolean,
            @SerializedName("leftLength")
            val leftLength: Float,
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
            @SerializedName("title")
            val title: String,
            @SerializedName("topLength")
            val topLength: Float,
            @SerializedName("updateDate")
            val updateDate: String
        )
    }
}
