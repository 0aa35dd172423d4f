/*
 * Groups ten optional MoreUtilData entries into one Serializable data value.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

import oms.mmc.centerservice.bean.MoreUtilData

/**
 * Every entry defaults to null, so callers must null-check each one, and serializing it fails if a
 * non-null entry is not itself serializable.
 */
data class HomeNewRecommendData(
    val cnxh: MoreUtilData? = null,
    val ddzj: MoreUtilData? = null,
    val qwzn: MoreUtilData? = null,
    val xljm: MoreUtilData? = null,
    val gxjc: MoreUtilData? = null,
    val jymx: MoreUtilData? = null,
    val sygj: MoreUtilData? = null,
    val xxcz: MoreUtilData? = null,
    val xsbg: MoreUtilData? = null,
    val jjfn: MoreUtilData? = null
) : Serializable
