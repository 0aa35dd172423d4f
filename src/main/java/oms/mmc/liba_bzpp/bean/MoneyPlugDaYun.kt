/*
 * Serializable record with all fields defaulting to null; liuNian is typed Any?, so readers must
 * check its runtime type.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugDaYun(
    val age: String? = null,
    val changSheng: String? = null,
    val liuNian: Any? = null,
    val shiShen: String? = null,
    val shiShenColor: String? = null,
    val tgdz: List<MoneyPlugTextColor>? = null,
    val year: String? = null
) : Serializable
