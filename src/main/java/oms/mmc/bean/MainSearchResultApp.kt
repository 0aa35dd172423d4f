/*
 * App section of search results: item list, name, has_more flag, text total_count.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultApp(
        val has_more: Boolean? = null,
        val items: List<MainSearchResultAppDetail>? = null,
        val name: String? = null,
        val total_count:String? = null
) : Serializable
