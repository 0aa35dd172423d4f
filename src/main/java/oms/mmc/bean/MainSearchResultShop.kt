/*
 * Holds a search result's shop section, shaped like the news section but listing shop items.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultShop(
    val has_more: Boolean? = null,
    val items: List<MainSearchResultShopDetail>? = null,
    val name: String? = null,
    val total_count: String? = null
) : Serializable
