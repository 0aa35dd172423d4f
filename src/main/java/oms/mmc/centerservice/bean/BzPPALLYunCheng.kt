/*
 * Pairs an optional string with an optional string list, both null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLYunCheng(
    val biao_ti: String? = null,
    val fen_xi: List<String>? = null
) : Serializable
