/*
 * Holds one shop item; price and marketprice are nullable strings that callers must parse before
 * any arithmetic.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultShopDetail(
    val id: String? = null,
    val marketprice: String? = null,
    val price: String? = null,
    val thumb: String? = null,
    val title: String? = null,
    val url: String? = null
) : Serializable
