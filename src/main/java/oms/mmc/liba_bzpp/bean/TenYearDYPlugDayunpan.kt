/*
 * Carries data as string lists, using lists of lists for fields where one position holds several
 * strings, in one Serializable class.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Every field defaults to null; only localTitle is var, so it alone can be set after construction,
 * while changing the val fields needs copy().
 */
data class TenYearDYPlugDayunpan(
    val age: List<String>?=null,
    val changSheng: List<String>?=null,
    val dz: List<String>?=null,
    val dzColor: List<String>?=null,
    val naYin: List<String>?=null,
    val qiDaYun: String?=null,
    val shenSha: List<List<String>>?=null,
    val shiShen: List<String>?=null,
    val tg: List<String>?=null,
    val tgColor: List<String>?=null,
    val year: List<String>?=null,
    val zangGan: List<List<String>>?=null,
    val zangGanShiShen: List<List<String>>?=null,
    var localTitle: String?=null
) : Serializable
