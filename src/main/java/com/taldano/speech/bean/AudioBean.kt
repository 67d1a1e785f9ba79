/*
 * Holds a name, time, path, a nullable duration string and a Long durations value.
 */
package com.taldano.speech.bean

data class AudioBean(
    var name: String,
    var time: String,
    var duration: String?,
    var path: String,
    var durations:Long
)
