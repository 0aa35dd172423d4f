package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * One month (流月) of a BaZi luck year: the month's name and its stem-branch.
 */
data class BzPPLiuYue(
    val liuYueMonth: String? = null,
    val tgdz: String? = null
) : Serializable
