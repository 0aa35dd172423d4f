/*
 * Bundles a chart object, two string lists, a start record and a title into one Serializable
 * holder.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * All fields are optional and null unless passed in.
 */
data class TenYearDYPlugDaYunPaiPan(
    val colorBaZiPan: TenYearDYPlugColorBaZiPan?=null,
    val daYunZouShi: List<String>?=null,
    val daYunZouShiLevel: List<String>?=null,
    val qiDaYun: TenYearDYPlugQiDaYun?=null,
    val title: String?=null
) : Serializable
