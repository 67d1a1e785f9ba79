/*
 * Value type holding an id, a name, a price, an old price and advertising words, all as text.
 */
package com.taldano.speech.bean

data class VIPType(
    val id: String,
    val name: String,
    val price: String,
    val oldPrice: String,
    val advertisingWords: String
)
