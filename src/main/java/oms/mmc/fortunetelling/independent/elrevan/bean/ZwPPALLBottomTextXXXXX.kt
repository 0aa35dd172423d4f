/*
 * Holds a set of optional text values as one immutable, serializable bundle that can be built with
 * named arguments and handed around whole. Every property is a nullable String defaulting to null,
 * so callers set only the ones they have and readers must handle null for the rest.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy compare all properties by value, and copy is the only way to change
 * a value. Serializable works because String is serializable. bottomText_liunian_year and
 * liunian_year are independent, and nothing here keeps them in sync.
 */
data class ZwPPALLBottomTextXXXXX
    (
    val bottomText_boshi: String? = null,//博士星
    val bottomText_changsheng: String? = null,//长生 运限
    val bottomText_daXian: String? = null,
    val bottomText_daXian2: String? = null,
    val bottomText_daYunStar: String? = null,
    val bottomText_dayungong: String? = null,//大运宫
    val bottomText_dayungongname: String? = null,//大运宫宫名地支
    val bottomText_dayungongstar: String? = null,//大运宫主星
    val bottomText_liu: String? = null,
    val bottomText_liuNianStar: String? = null,//流年星
    val bottomText_liuYueStar: String? = null,//流月星
    val bottomText_liunian_year: String? = null,//流年公历年
    val bottomText_liuniangong: String? = null,//流年宫
    val bottomText_liuniangongname: String? = null,//流年宫宫名地支
    val bottomText_liuniangongstar: String? = null,//流年宫主星
    val bottomText_liurigongname: String? = null,//流日宫宫名地支
    val bottomText_liurigongstar: String? = null,//流日宫主星
    val bottomText_liuyuegong: String? = null,//流月宫
    val bottomText_liuyuegongname: String? = null,//流月宫宫名地支
    val bottomText_liuyuegongstar: String? = null,//流月宫主星
    val bottomText_lm: String? = null,
    val bottomText_minggong: String? = null,
    val bottomText_shenggong: String? = null,
    val bottomText_taisui: String? = null,
    val bottomText_text: String? = null,
    val bottomText_tgdz: String? = null,//流年天干地支
    val bottomText_tiangongname: String? = null,
    val liunian_year: String? = null
) : Serializable
