/*
 * Serializable holder of a nullable title and a nullable list of BZMatchDescData entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchWangFuWangQi(
    val fu_qi_fen_xi: List<BZMatchDescData>?,
    val title: String?
) : Serializable
