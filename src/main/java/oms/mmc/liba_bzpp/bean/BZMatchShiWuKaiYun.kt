/*
 * Serializable holder of two nullable strings and a nullable list of BZMatchDescData entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchShiWuKaiYun(
    val content: List<BZMatchDescData>?,
    val guide: String?,
    val title: String?
) : Serializable
