/*
 * Serializable holder of one string and three string lists, all null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLZhenShiDeNin(
    val biao_ti: String? = null,
    val biao_xian: List<String>? = null,
    val fen_xi: List<String>? = null,
    val jian_yi: List<String>? = null
) : Serializable
