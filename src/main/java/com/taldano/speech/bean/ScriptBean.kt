/*
 * Mutable record of one script's fields; every property is nullable, so any may be absent.
 */
package com.taldano.speech.bean

data class ScriptBean(
    var id: Long?,
    var account: String?,
    var title: String?,
    var textCount: String?,
    var time: String?,
    var duration:String?,
    var path:String?,
    var content: String?,
    var fromType:String?,
    var durations: Long?
)
