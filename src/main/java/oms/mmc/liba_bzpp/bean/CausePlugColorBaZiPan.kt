package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * The coloured four-pillar chart of the career report: stems, branches, ten gods, hidden stems.
 */
data class CausePlugColorBaZiPan(
    val diZhi: List<CausePlugTextColor>? = null,
    val qiDaYun: String? = null,
    val shiShen: List<CausePlugTextColor>? = null,
    val tianGan: List<CausePlugTextColor>? = null,
    val zangGan: List<List<CausePlugTextColor>>? = null,
    val zhiShen: List<List<CausePlugTextColor>>? = null
) : Serializable
