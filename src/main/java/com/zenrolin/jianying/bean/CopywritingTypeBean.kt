/*
 * Models a JSON reply for Gson: the outer class carries status fields and a list of Data records,
 * each with an id, title, sort key and paging fields, filled by their SerializedName keys.
 */
package com.zenrolin.jianying.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection and ignores Kotlin nullability, so a key missing from the
 * JSON leaves a non-null property such as data holding null.
 */
data class CopywritingTypeBean(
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
     * Fields typed Any? take whatever Gson builds, such as a Double for a number or a map for an
     * object; dates stay raw strings.
     */
    data class Data(
        @SerializedName("checked")
        val checked: Any?,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("id")
        val id: String,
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
        val remarks: String,
        @SerializedName("sort")
        val sort: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("updateDate")
        val updateDate: String
    )
}
