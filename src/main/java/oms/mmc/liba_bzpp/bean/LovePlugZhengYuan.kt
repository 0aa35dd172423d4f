/*
 * Groups four nullable parts, each null by default, into one immutable Serializable record.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugZhengYuan(
    val teZhen: LovePlugTeZhen? = null,
    val title: String? = null,
    val year: LovePlugYear? = null,
    val zongShu: LovePlugDecList? = null,
) : Serializable
