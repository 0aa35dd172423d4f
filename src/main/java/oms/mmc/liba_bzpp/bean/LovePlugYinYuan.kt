/*
 * Holds four nullable values, one of them a title, in one immutable Serializable data object.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugYinYuan(
    val ganQing: LovePlugGanQingX? = null,
    val jieDu: LovePlugDecList? = null,
    val title: String? = null,
    val yinYuan: LovePlugGanQingX? = null,
) : Serializable
