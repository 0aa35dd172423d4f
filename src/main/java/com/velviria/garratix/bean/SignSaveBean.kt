/*
 * Save response whose code is a String, unlike SignResultBean's Int code.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class SignSaveBean(
    val code: String? = null,
    val msg: String? = null
) : Serializable
