/*
 * Wraps a response code, message and optional ShopGoodGetData payload; every field defaults to
 * null.
 */
package oms.mmc.bean

import java.io.Serializable

data class ShopGoodGetBean (

    val code: String? = null,
    val data: ShopGoodGetData? = null,
    val msg: String? = null
) : Serializable
