/*
 * Value type pairing an int id with a name.
 */
package com.taldano.speech.bean

data class VoiceTypeBean(
    val id: Int,
    val name: String
)
