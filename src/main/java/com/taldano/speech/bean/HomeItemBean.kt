/*
 * Value type pairing an image resource id and a color int with a title.
 */
package com.taldano.speech.bean

data class HomeItemBean(
    val imgRes: Int,
    val title: String,
    val color: Int
)
