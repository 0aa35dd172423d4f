/*
 * Holds one entry's string fields and a LovePlugTextColor list; every field is nullable, and
 * liuNian is typed Any.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugDaYun(
    val age: String? = null,
    val changSheng: String? = null,
    val liuNian: Any? = null,
    val shiShen: String? = null,
    val shiShenColor: String? = null,
    val tgdz: List<LovePlugTextColor>? = null,
    val year: String? = null
): Serializable
