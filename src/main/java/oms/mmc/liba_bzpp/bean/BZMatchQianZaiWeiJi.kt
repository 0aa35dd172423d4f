/*
 * Serializable holder whose fields are all nullable and have no defaults, so callers must
 * null-check each one.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchQianZaiWeiJi(
    val hun_bian_yu_ce: List<BZMatchDescData>?,
    val title: String?,
    val wei_ji_fen_xi: BZMatchDescData?
) : Serializable
