/*
 * Holds a set of optional text values for a bottom display area as one immutable,
 * Java-serializable value object with no logic of its own.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Every property defaults to null, so the class can be built with no arguments or from only the
 * keys present. Properties typed Any? carry no type check, so readers must cast them, and
 * serializing an instance throws NotSerializableException if any of those values is not itself
 * Serializable.
 */
data class ZwPPALLBottomTextXXXXXX(
        val bottomText_boshi: String? = null,
        val bottomText_changsheng: String? = null,
        val bottomText_daXian: String? = null,
        val bottomText_daXian2: Any? = null,

        val bottomText_daYunStar: Any? = null,
        val bottomText_dayungong: Any? = null,
        val bottomText_dayungongname: Any? = null,
        val bottomText_dayungongstar: Any? = null,

        val bottomText_liu: String? = null,
        val bottomText_liuNianStar: Any? = null,
        val bottomText_liuYueStar: Any? = null,
        val bottomText_liunian_year: String? = null,
        val bottomText_liuniangong: Any? = null,
        val bottomText_liuniangongname: Any? = null,
        val bottomText_liuniangongstar: Any? = null,

        val bottomText_liurigongname: Any? = null,
        val bottomText_liurigongstar: Any? = null,

        val bottomText_liuyuegong: Any? = null,
        val bottomText_liuyuegongname: Any? = null,
        val bottomText_liuyuegongstar: Any? = null,
        val bottomText_lm: Any? = null,

        val bottomText_minggong: Any? = null,
        val bottomText_shenggong: Any? = null,
        val bottomText_taisui: String? = null,
        val bottomText_text: String? = null,
        val bottomText_tgdz: String? = null,
        val bottomText_tiangongname: Any? = null,

        val liunian_year: String? = null) : Serializable
