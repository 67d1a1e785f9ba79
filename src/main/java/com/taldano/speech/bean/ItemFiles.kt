/*
 * Holds strings for title, time, duration and textCount, an Int type, a Long id, and two Boolean
 * flags.
 */
package com.taldano.speech.bean

data class ItemFiles(
    var title: String,
    var time: String,
    var duration: String,
    var textCount: String,
    var type: Int,
    var id: Long,
    var deal: Boolean,
    var select: Boolean
)
