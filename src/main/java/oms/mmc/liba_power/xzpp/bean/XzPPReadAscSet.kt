/*
 * Serializable holder of nullable text fields describing constellations, houses and a tag.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * All seven properties default to null.
 */
data class XzPPReadAscSet(
    val asc_set_constellation: String? = null,
    val constellation: String? = null,
    val constellation_desc: String? = null,
    val houses: String? = null,
    val master_start_constellation_desc: String? = null,
    val master_start_houses_desc: String? = null,
    val tag: String? = null
) : Serializable
