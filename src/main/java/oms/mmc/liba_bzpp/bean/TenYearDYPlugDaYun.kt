/*
 * Holds one entry's nullable values in a data class that implements Java Serializable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Every field defaults to null, and liuNian is typed Any, so readers must check its runtime type
 * before use.
 */
data class TenYearDYPlugDaYun(
    val age: String?=null,
    val changSheng: String?=null,
    val liuNian: Any?=null,
    val shiShen: String?=null,
    val shiShenColor: String?=null,
    val tgdz: List<TenYearDYPlugDiZhi>?=null,
    val year: String?=null
) : Serializable
