/*
 * A Serializable wrapper that pairs two nullable parts, each defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class TenYearDYPlugBean(
    val dayunpan: TenYearDYPlugDayunpan? = null,
    val shiniandayun: TenYearDYPlugShiniandayun? = null
) : Serializable
