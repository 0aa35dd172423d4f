package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Career advice: summary, good and bad careers, company.
 */
data class CausePlugCareer(
    val badCareer: CausePlugDecList? = null,
    val baZi: CausePlugBaZiXX? = null,
    val company: CausePlugDecList? = null,
    val goodCareer: CausePlugDecList? = null,
    val title: String? = null,
    val zongShu: CausePlugDecList? = null
) : Serializable
