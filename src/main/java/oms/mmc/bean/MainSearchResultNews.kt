/*
 * Holds a search result's news section: its items, name, total count and more-items flag.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultNews(
    val has_more: Boolean? = null,
    val items: List<MainSearchResultNewsDetail>? = null,
    val name: String? = null,
    val total_count: String? = null
) : Serializable
