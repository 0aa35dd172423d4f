/*
 * ba_zi holds possibly null BZMatchDescData entries; as a data class, equality compares both
 * fields.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchJiChuBaZi(
    val ba_zi: List<BZMatchDescData?>?,
    val title: String?
) : Serializable
