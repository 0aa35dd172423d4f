/*
 * Groups SignDetail entries into two nullable lists, lao and xin, both defaulting to null.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class SignData(
    val lao: List<SignDetail>? = null,
    val xin: List<SignDetail>? = null
) : Serializable
