/*
 * Holds a flat set of optional bottom-text values in one immutable record that can be serialized
 * with Java serialization. Every property is nullable and defaults to null, so callers can supply
 * any subset by name.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * equals, hashCode, toString and copy are generated from all constructor properties. The Any?
 * properties accept values of any type, and Java serialization throws NotSerializableException if
 * one holds a non-serializable object.
 */
data class ZwPPALLBottomText(
    val bottomText_boshi: String? = null,
    val bottomText_changsheng: String? = null,
    val bottomText_daXian: String? = null,
    val bottomText_daXian2: Any? = null,
    val bottomText_daYunStar: Any? = null,
    val bottomText_dayungong: Any? = null,
    val bottomText_dayungongname: String? = null,
    val bottomText_dayungongstar: List<String>? = null,
    val bottomText_liu: String? = null,
    val bottomText_liuNianStar: Any? = null,
    val bottomText_liuYueStar: Any? = null,
    val bottomText_liunian_year: String? = null,
    val bottomText_liuniangong: Any? = null,
    val bottomText_liuniangongname: String? = null,
    val bottomText_liuniangongstar: List<String>? = null,
    val bottomText_liurigongname: Any? = null,
    val bottomText_liurigongstar: Any? = null,
    val bottomText_liuyuegong: Any? = null,
    val bottomText_liuyuegongname: Any? = null,
    val bottomText_liuyuegongstar: Any? = null,
    val bottomText_lm: String? = null,
    val bottomText_minggong: Any? = null,
    val bottomText_shenggong: Any? = null,
    val bottomText_taisui: String? = null,
    val bottomText_text: Any? = null,
    val bottomText_tgdz: String? = null,
    val bottomText_tiangongname: String? = null,
    val liunian_year: String? = null
) : Serializable
