/*
 * Carries planet strings and a ratio kept as text, both null by default.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadFire(
	val planets: List<String>? = null,
	val ratio: String? = null
) : Serializable
