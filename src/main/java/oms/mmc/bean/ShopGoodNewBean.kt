/*
 * Wraps a response code, message and optional ShopGoodNewData page; every field defaults to null.
 */
package oms.mmc.bean

import java.io.Serializable

data class ShopGoodNewBean (

    val code: String? = null,
    val data: ShopGoodNewData? = null,
    val msg: String? = null
) : Serializable
