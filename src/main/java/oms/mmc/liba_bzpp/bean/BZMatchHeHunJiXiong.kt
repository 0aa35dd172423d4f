/*
 * Bundles nullable ji_xiong, score and title strings, a BZMatchDescData list and a BZMatchShiShen.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchHeHunJiXiong(
    val ji_xiong: String?,
    val ji_xiong_fen_xi: List<BZMatchDescData?>?,
    val score: String?,
    val shi_shen: BZMatchShiShen?,
    val title: String?
) : Serializable
