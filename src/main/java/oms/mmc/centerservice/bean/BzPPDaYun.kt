/*
 * Serializable holder of nullable strings and a BzPPLiuNian list; startYear, endYear, age and
 * liuNianIndex are strings, so parse them before doing arithmetic.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPDaYun(
    val age: String? = null,
    val endYear: String? = null,
    val evaluation: String? = null,
    val liuNian: List<BzPPLiuNian>? = null,
    val liuNianIndex: String? = null,
    val shishen: String? = null,
    val startYear: String? = null,
    val tgdz: String? = null
) : Serializable
