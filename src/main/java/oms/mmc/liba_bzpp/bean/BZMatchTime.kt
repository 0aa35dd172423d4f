/*
 * Serializable holder of four nullable strings; none has a default, so all four are passed.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchTime(
    val gong_li: String?,
    val nong_li: String?,
    val sheng_xiao: String?,
    val week: String?
) : Serializable
