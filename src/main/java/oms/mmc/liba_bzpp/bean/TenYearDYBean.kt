/*
 * Bundles a dayunpan object with a mutable list of TenYearDYShiNianDaYun items; only title and
 * content can be reassigned.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class TenYearDYBean(
    val dayunpan: TenYearDYDayunpan? = null,
    val shi_nian_da_yun: MutableList<TenYearDYShiNianDaYun>? = null,
    var title: String? = null,
    var content: String? = null
): Serializable
