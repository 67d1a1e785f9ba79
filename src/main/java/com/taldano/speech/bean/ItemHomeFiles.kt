/*
 * Mutable record of four display strings, an integer type and a long id.
 */
package com.taldano.speech.bean

data class ItemHomeFiles(
    var title: String,
    var time: String,
    var duration: String,
    var textCount: String,
    var type: Int,
    var id: Long
)
