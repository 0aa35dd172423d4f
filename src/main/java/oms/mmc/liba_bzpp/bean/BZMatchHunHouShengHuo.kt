/*
 * hun_hou_fen_xi holds possibly null BZMatchDescData entries under a nullable title, all
 * Serializable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchHunHouShengHuo(
    val hun_hou_fen_xi: List<BZMatchDescData?>?,
    val title: String?
) : Serializable
