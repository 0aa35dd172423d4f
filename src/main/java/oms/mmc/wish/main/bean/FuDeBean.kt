/*
 * Holds a code, message and nested FuDeData, each defaulting to null.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class FuDeBean(
    val code: String? = null,
    val data: FuDeData? = null,
    val msg: String? = null
) : Serializable
