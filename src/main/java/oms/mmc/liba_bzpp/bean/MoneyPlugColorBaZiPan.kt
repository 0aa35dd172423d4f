package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 彩色八字排盘：四柱的天干、地支、十神、藏干、支神，五行个数，起大运与大运列表。
 */
data class MoneyPlugColorBaZiPan(
    val daYun: List<MoneyPlugDaYun>? = null,
    val diZhi: List<MoneyPlugTextColor>? = null,
    val qiDaYun: String? = null,
    val shiShen: List<MoneyPlugTextColor>? = null,
    val tianGan: List<MoneyPlugTextColor>? = null,
    val wuXingCount: List<MoneyPlugWuXingCount>? = null,
    val zangGan: List<List<MoneyPlugTextColor>>? = null,
    val zhiShen: List<List<MoneyPlugTextColor>>? = null
) : Serializable
