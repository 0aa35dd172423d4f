package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 排盘：四柱的天干、地支、十神、藏干与支神。
 */
data class LovePlugPan(
    val diZhi: List<LovePlugTextColor>? = null,
    val shiShen: List<LovePlugTextColor>? = null,
    val tianGan: List<LovePlugTextColor>? = null,
    val zangGan: List<List<LovePlugTextColor>>? = null,
    val zhiShen: List<List<LovePlugTextColor>>? = null
) : Serializable
