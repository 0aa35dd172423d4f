/*
 * One page of ShopGoodNewInfo items; the page counters and total are strings and need parsing
 * before numeric comparison.
 */
package oms.mmc.bean

import java.io.Serializable

data class ShopGoodNewData (
    val current_page: String? = null,
    val last_page: String? = null,
    val list: MutableList<ShopGoodNewInfo>? = null,
    val total: String? = null
) : Serializable
