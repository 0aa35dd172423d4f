/*
 * Holds one news entry of a search result; every field, even views and is_html, is a nullable
 * string.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultNewsDetail(
    val id: String? = null,
    val img_url: String? = null,
    val is_html: String? = null,
    val publish_at: String? = null,
    val recommend: String? = null,
    val summary: String? = null,
    val title: String? = null,
    val views: String? = null,
    val web_url: String? = null
) : Serializable
