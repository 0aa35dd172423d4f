package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * One year (流年) of a BaZi luck period: the year, the age in it, its ten god and stem-branch, and
 * the twelve months (流月) of that year.
 */
data class BzPPLiuNian(
    val age: String? = null,
    val liuNianYear: String? = null,
    val shiShen: String? = null,
    val tgdz: String? = null,
    val liuYue: List<BzPPLiuYue>? = null
) : Serializable
