/*
 * Describes the JSON reply of a paged copywriting-text query. Gson fills these nested data classes
 * by matching the SerializedName keys, not the property names. The outer object holds status
 * fields, Data holds paging counters and the page's entries, and each ListData is one text item
 * with its font, alignment, position and image references.
 */
package com.zenrolin.jianying.bean

import com.google.gson.annotations.SerializedName

/**
 * Response envelope whose outcome is spread across code, statusCode, success, message and msg,
 * with nothing here reconciling them.
 */
data class CopywritingBean(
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
) {
    /**
     * One page of results, where list holds the entries and the paging counters are kept exactly
     * as sent, with no check against the size of list.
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
    ) {
        /**
         * One copywriting entry; pageApp and remarks are Any?, so Gson stores whatever JSON value
         * arrives there, such as a map, string or number.
         */
        data class ListData(
            @SerializedName("content")
            val content: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("fontSize")
            val fontSize: Int,
            @SerializedName("fontWeight")
            val fontWeight: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("imgBgtitle")
            val imgBgtitle: String,
            @SerializedName("imgId")
            val imgId: String,
            @SerializedName("imgPath")
            val imgPath: String,
            @SerializedName("isNewRecord")
            val isNewRecord: Boolean,
            @SerializedName("leftLength")
            val leftLength: Double,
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
            @SerializedName("textAlign")
            val textAlign: String,
            @SerializedName("topLength")
            val topLength: Double,
            @SerializedName("typeIds")
            val typeIds: String,
            @SerializedName("typeNames")
            val typeNames: String,
            @SerializedName("updateDate")
            val updateDate: String
        )
    }
}
