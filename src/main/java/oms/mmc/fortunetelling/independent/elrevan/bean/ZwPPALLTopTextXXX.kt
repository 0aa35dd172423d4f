package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Every property defaults to null, so any subset can be omitted; Serializable lets instances pass
 * through Java serialization, which requires any non-null Any? values to be serializable too.
 */
data class ZwPPALLTopTextXXX(
    val topXingDiText_DaXianStar_huaxing: Any? = null,
    val topXingDiText_LiuHuaStar_huaxing: Any? = null,
    val topXingDiText_LiuYueStar_huaxing: Any? = null,
    val topXingDiText_dahuaxing: String? = null,
    val topXingDiText_huaxing: String? = null,
    val topXingDiText_liuhuaxing: String? = null,
    val topXingDiText_liurihuaxing: Any? = null,
    val topXingDiText_liuyuehuaxing: String? = null,
    val topXingDiText_name: Any? = null,
    val topXingDiText_starname: String? = null,
    val topXingDiText_wangdu: String? = null,
    val topXingDiText_xingtype: String? = null
): Serializable
