/*
 * Holds the same fields as AudioBean, plus a play flag and a playPosition string.
 */
package com.taldano.speech.bean

data class AudioBean2(
    var name: String,
    var time: String,
    var duration: String?,
    var path: String,
    var play: Boolean,
    var playPosition: String,
    var durations:Long
) {
}
