/*
 * Holds one titled section as a guide text plus a list of description entries, with every field
 * nullable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchBanGongShiKaiYun(
    val content: List<BZMatchDescData>?,
    val guide: String?,
    val title: String?
):Serializable
