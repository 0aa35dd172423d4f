/*
 * Holds one immutable record of optional text values, string lists and untyped values, with every
 * field defaulting to null so a record can be built from any subset of them. Because it is
 * Serializable, a whole record can be written and read back through Java object serialization.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use all 28 constructor properties. Java
 * serialization of an instance succeeds only if every non-null Any? value is itself serializable.
 */
data class ZwPPALLBottomTextXXXX(
    val bottomText_boshi: String? = null,
    val bottomText_changsheng: String? = null,
    val bottomText_daXian: String? = null,
    val bottomText_daXian2: Any? = null,
    val bottomText_daYunStar: List<String>? = null,
    val bottomText_dayungong: String? = null,
    val bottomText_dayungongname: Any? = null,
    val bottomText_dayungongstar: Any? = null,
    val bottomText_liu: String? = null,
    val bottomText_liuNianStar: List<String>? = null,
    val bottomText_liuYueStar: List<String>? = null,
    val bottomText_liunian_year: String? = null,
    val bottomText_liuniangong: String? = null,
    val bottomText_liuniangongname: Any? = null,
    val bottomText_liuniangongstar: Any? = null,
    val bottomText_liurigongname: Any? = null,
    val bottomText_liurigongstar: Any? = null,
    val bottomText_liuyuegong: String? = null,
    val bottomText_liuyuegongname: Any? = null,
    val bottomText_liuyuegongstar: Any? = null,
    val bottomText_lm: String? = null,
    val bottomText_minggong: List<String>? = null,
    val bottomText_shenggong: String? = null,
    val bottomText_taisui: String? = null,
    val bottomText_text: String? = null,
    val bottomText_tgdz: String? = null,
    val bottomText_tiangongname: Any? = null,
    val liunian_year: String? = null
) : Serializable
