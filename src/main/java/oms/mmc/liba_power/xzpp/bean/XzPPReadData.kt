/*
 * Groups nested set objects with plain string fields; every property is nullable and defaults to
 * null, so omitted parts stay null, and Serializable lets instances pass through Java
 * serialization.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadData(
	val asc_set: XzPPReadAscSet? = null,
	val element: String? = null,
	val element_set: XzPPReadElementSet? = null,
	val master_star: String? = null,
	val moon_set: XzPPReadMoonSet? = null,
	val pattern: String? = null,
	val pattern_set: XzPPReadPatternSet? = null,
	val power_set: XzPPReadPowerSet? = null,
	val quadrant_set: XzPPReadQuadrantSet? = null,
	val sun_set: XzPPReadSunSet? = null
) : Serializable
