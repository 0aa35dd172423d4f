/*
 * Groups two optional lists of HomeToolCardDesc entries, list and minGong, into one Serializable
 * value.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeToolCardElrevanCard(
    val list: List<HomeToolCardDesc>? = null,
    val minGong: List<HomeToolCardDesc>? = null
) : Serializable
