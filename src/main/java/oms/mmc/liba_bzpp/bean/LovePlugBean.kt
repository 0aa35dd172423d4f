/*
 * Groups four nullable sections into one Serializable value, and hunYinYunShi is typed Any.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugBean(
    val ganQing: LovePlugGanQing? = null,
    val hunYinYunShi: Any? = null,
    val yinYuan: LovePlugYinYuan? = null,
    val zhengYuan: LovePlugZhengYuan? = null
): Serializable
