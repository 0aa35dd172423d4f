package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 彩色八字排盘：四柱的天干、地支、十神、藏干、支神，五行个数，起大运与大运列表。
 */
data class HealthPlugColorBaZiPan(
    val daYun: List<HealthPlugDaYun>? = null,
    val diZhi: List<HealthPlugTextColor>? = null,
    val qiDaYun: String? = null,
    val shiShen: List<HealthPlugTextColor>? = null,
    val tianGan: List<HealthPlugTextColor>? = null,
    val wuXingCount: List<HealthPlugWuXingCount>? = null,
    val zangGan: List<List<HealthPlugTextColor>>? = null,
    val zhiShen: List<List<HealthPlugTextColor>>? = null
) : Serializable
