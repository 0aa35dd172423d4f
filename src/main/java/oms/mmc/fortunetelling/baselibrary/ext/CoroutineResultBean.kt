/*
 * Serializable result holder: payload, success flag, optional message and an error code defaulting
 * to 0.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import java.io.Serializable

data class CoroutineResultBean<T>(
    val bean: T?,
    val isSuccess: Boolean,
    val msg: String? = null,
    val errorCode: Int = 0,
) : Serializable
