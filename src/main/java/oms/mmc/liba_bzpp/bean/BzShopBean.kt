/*
 * Wraps a code, a message and a nullable list of shop data.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzShopBean(
    val code: String? = null,
    val data: List<BzShopData>? = null,
    val msg: String? = null
) : Serializable
