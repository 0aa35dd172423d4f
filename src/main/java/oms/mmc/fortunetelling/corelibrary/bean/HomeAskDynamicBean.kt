/*
 * Wraps a list of HomeAskDynamicData, keeping current_page and total as strings rather than
 * numbers.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeAskDynamicBean(
    val current_page: String? = null,
    val list: List<HomeAskDynamicData>? = null,
    val total: String? = null,
) : Serializable
