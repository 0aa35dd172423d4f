/*
 * Holds one page of AskOrderServiceData records with the same paging and connect-count fields as
 * AskOrderGiftBean, each nullable and null by default.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskOrderServiceBean(
    val current_page: String? = null,
    val free_connect_count: String? = null,
    val has_connect_time: String? = null,
    val has_currency: String? = null,
    val list: List<AskOrderServiceData>? = null,
    val total: String? = null,
    val used_connect_count: String? = null
) : Serializable
