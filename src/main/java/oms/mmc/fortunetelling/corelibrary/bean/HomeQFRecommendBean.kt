/*
 * Bundles four optional MoreUtilData entries under short keys.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

import oms.mmc.centerservice.bean.MoreUtilData

/**
 * Each defaults to null, so any subset of the four may be present.
 */
data class HomeQFRecommendBean(
    val ddzj: MoreUtilData? = null,
    val gdjd: MoreUtilData? = null,
    val wdgj: MoreUtilData? = null,
    val jjfn: MoreUtilData? = null
        ) : Serializable
