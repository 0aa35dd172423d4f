/*
 * Same shape as the app section, but its items are MainSearchResultCeDetail entries.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultCalravio(
        val has_more: Boolean? = null,
        val items: List<MainSearchResultCeDetail>? = null,
        val name: String? = null,
        val total_count: String? = null
) : Serializable
