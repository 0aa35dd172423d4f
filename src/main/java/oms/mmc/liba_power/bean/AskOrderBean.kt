/*
 * Holds AskOrderData entries plus page, total and count fields kept as nullable strings, which
 * must be parsed before any arithmetic.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskOrderBean(
    val current_page: String? = null,
    val free_connect_count: String? = null,
    val has_connect_time: String? = null,   //连麦时长
    val has_currency: String? = null,
    val list: List<AskOrderData>? = null,
    val total: String? = null,
    val used_connect_count: String? = null,
) : Serializable
