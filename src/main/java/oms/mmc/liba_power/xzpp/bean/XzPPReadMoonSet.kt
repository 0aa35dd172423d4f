/*
 * Holds constellation, its description and a tag as nullable strings defaulting to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadMoonSet(
	val constellation: String? = null,
	val constellation_desc: String? = null,
	val tag: String? = null
) : Serializable
