/*
 * Holds a fromMsg and toMsg pair, with a resultId and a language string.
 */
package com.taldano.speech.bean

data class AudioTransBean(
    var fromMsg: String,
    var toMsg: String,
    var resultId:String,
    var language:String
)
