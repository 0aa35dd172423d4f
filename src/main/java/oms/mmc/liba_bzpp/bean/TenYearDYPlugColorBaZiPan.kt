package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 彩色八字排盘：四柱的天干、地支、十神、藏干、支神，五行个数，起大运与大运列表。
 */
data class TenYearDYPlugColorBaZiPan(
    val daYun: List<TenYearDYPlugDaYun>? = null,
    val diZhi: List<TenYearDYPlugDiZhi>? = null,
    val qiDaYun: String? = null,
    val shiShen: List<TenYearDYPlugDiZhi>? = null,
    val tianGan: List<TenYearDYPlugDiZhi>? = null,
    val wuXingCount: List<MoneyPlugWuXingCount>? = null,
    val zangGan: List<List<TenYearDYPlugDiZhi>>? = null,
    val zhiShen: List<List<TenYearDYPlugDiZhi>>? = null
) : Serializable
