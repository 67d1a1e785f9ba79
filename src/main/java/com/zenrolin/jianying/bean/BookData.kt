/*
 * Holds a record of string fields plus a mutable list of nested Data entries.
 */
package com.zenrolin.jianying.bean

data class BookData(
    var id: String,
    var account: String,
    var draft: String,
    var bgBm: String,
    var bgMusic: String,
    var dataList: MutableList<Data>,
) {
    /**
     * One entry: content with integer x/y position, rotation and scale.
     */
    data class Data(
        var content: String,
        var srcBm: String,
        var x: Int,
        var y: Int,
        var rotation: Float,
        var scale: Float,
    )
}
