/*
 * Wraps a nullable title and a nullable list of possibly null BZMatchDataX entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchHuangDaoJiRi2020(
    val data: List<BZMatchDataX?>?,
    val title: String?
) : Serializable
