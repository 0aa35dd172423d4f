/*
 * Serializable response wrapper with optional code, payload and message, each defaulting to null.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeBean(
    val code: Int? = null,
    val data: ZwHomeData? = null,
    val msg: String? = null
) : Serializable
