/*
 * Bundles twelve optional values into one immutable record, which gets equality and copy from
 * being a data class and is marked Serializable.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Every property defaults to null, so callers can pass any subset by name; five are typed Any? and
 * seven String?.
 */
data class ZwPPALLTopText(
    val topXingDiText_DaXianStar_huaxing: Any?=null,
    val topXingDiText_LiuHuaStar_huaxing:  Any?=null,
    val topXingDiText_LiuYueStar_huaxing:  Any?=null,
    val topXingDiText_dahuaxing:  String?=null,
    val topXingDiText_huaxing:  String?=null,
    val topXingDiText_liuhuaxing:  String?=null,
    val topXingDiText_liurihuaxing:  Any?=null,
    val topXingDiText_liuyuehuaxing:  String?=null,
    val topXingDiText_name:  Any?=null,
    val topXingDiText_starname:  String?=null,
    val topXingDiText_wangdu:  String?=null,
    val topXingDiText_xingtype:  String?=null
): Serializable
