/*
 * Holds an Int imgRes, name, speaker, speed, tone and sound strings, and a Boolean state.
 */
package com.taldano.speech.bean

data class HostBean(
    var imgRes: Int,
    var name: String,
    var speaker: String,
    var speed: String,
    var tone: String,
    var sound: String,
    var state: Boolean
)
