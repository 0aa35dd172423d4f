/*
 * Wraps one page of AskOrderGiftData records with paging and connect-count fields, each a nullable
 * String that defaults to null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskOrderGiftBean(
    val current_page: String? = null,
    val free_connect_count: String? = null,
    val has_connect_time: String? = null,
    val has_currency: String? = null,
    val list: List<AskOrderGiftData>? = null,
    val total: String? = null,
    val used_connect_count: String? = null
) : Serializable
