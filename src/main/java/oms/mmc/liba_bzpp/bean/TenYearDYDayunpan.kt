/*
 * An immutable, Serializable data holder whose properties are all nullable and default to null, so
 * any of them may be absent.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Three properties are nested lists, holding several strings per entry; qiDaYun alone is a single
 * string.
 */
data class TenYearDYDayunpan(
    val age: List<String>? = null,
    val changSheng: List<String>? = null,
    val dz: List<String>? = null,
    val dzColor: List<String>? = null,
    val naYin: List<String>? = null,
    val qiDaYun: String? = null,
    val shenSha: List<List<String>>? = null,
    val shiShen: List<String>? = null,
    val tg: List<String>? = null,
    val tgColor: List<String>? = null,
    val year: List<String>? = null,
    val zangGan: List<List<String>>? = null,
    val zangGanShiShen: List<List<String>>? = null
) : Serializable
