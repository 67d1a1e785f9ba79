/*
 * Holds a nullable path, a non-null second path, and float left and top values.
 */
package com.zenrolin.jianying.bean

data class BookVideoBean(var path: String?, var path2: String, var left: Float, var top: Float)
