/*
 * Wraps a product list with a response code and message.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class LiveProductsBean(
    val code: String? = null,
    val msg: String? = null,
    val data: List<LiveProducts>? = null
):  Serializable
