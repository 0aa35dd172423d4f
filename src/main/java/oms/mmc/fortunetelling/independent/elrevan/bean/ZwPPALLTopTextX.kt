/*
 * Holds one record of optional text and star values as an immutable object that Java serialization
 * can write and read.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Every property defaults to null, so callers can pass any subset. Nine properties are typed Any?,
 * so serializing an instance throws NotSerializableException if one of them holds a
 * non-Serializable value.
 */
data class ZwPPALLTopTextX(
        val topXingDiText_DaXianStar_huaxing: Any? = null,
        val topXingDiText_LiuHuaStar_huaxing: Any? = null,
        val topXingDiText_LiuYueStar_huaxing: Any? = null,
        val topXingDiText_dahuaxing: Any? = null,
        val topXingDiText_huaxing: Any? = null,
        val topXingDiText_liuhuaxing: Any? = null,
        val topXingDiText_liurihuaxing: Any? = null,
        val topXingDiText_liuyuehuaxing: Any? = null,
        val topXingDiText_name: Any? = null,
        val topXingDiText_starname: String? = null,
        val topXingDiText_wangdu: String? = null,
        val topXingDiText_xingtype: String? = null
) : Serializable
