/*
 * Value type holding a single name, compared by value like any data class.
 */
package com.taldano.speech.bean

data class TranslateBean(
    val name: String
)
