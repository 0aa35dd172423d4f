/*
 * Response wrapper pairing a numeric code and message with optional SignResultData.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class SignResultBean(
    val code: Int? = null,
    val data: SignResultData? = null,
    val msg: String? = null
) : Serializable
