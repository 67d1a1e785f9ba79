/*
 * Mutable pair of an Int position and a Boolean moving flag.
 */
package com.taldano.speech.bean

data class SeekToBean(
    var position:Int,
    var moving:Boolean
)
