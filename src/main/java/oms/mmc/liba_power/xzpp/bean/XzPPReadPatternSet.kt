/*
 * Holds three ratios stored as strings plus a description; all default to null, so readers must
 * null-check and parse ratios.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadPatternSet(
	val change_ratio: String? = null,
	val fixed_ratio: String? = null,
	val initiation_ratio: String? = null,
	val pattern_desc: String? = null
) : Serializable
