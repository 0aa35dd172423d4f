package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 彩色八字排盘：四柱的天干、地支、十神、藏干、支神，五行个数，起大运与大运列表。
 */
data class CharacterColorBaZiPan(
    val daYun: List<CharacterDaYun>? = null,
    val diZhi: List<CharacterDecHasColor>? = null,
    val qiDaYun: String? = null,
    val shiShen: List<CharacterDecHasColor>? = null,
    val tianGan: List<CharacterDecHasColor>? = null,
    val wuXingCount: List<MoneyPlugWuXingCount>? = null,
    val zangGan: List<List<CharacterDecHasColor>>? = null,
    val zhiShen: List<List<CharacterDecHasColor>>? = null
) : Serializable
