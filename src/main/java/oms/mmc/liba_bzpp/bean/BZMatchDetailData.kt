/*
 * Pairs a nullable title with a nullable list of possibly null BZMatchDescData blocks.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchDetailData(
    val dec: List<BZMatchDescData?>?,
    val title: String?
) : Serializable
