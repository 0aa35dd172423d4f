/*
 * Holds nullable values in an immutable, Serializable data class, which supplies equals, hashCode,
 * copy and toString.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Nine fields take Any? and three take String?; all default to null, so a call with no arguments
 * gives an all-null instance.
 */
data class ZwPPALLTopTextXXXXXX(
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
