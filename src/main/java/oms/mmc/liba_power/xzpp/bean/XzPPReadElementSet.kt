/*
 * Pairs a compose object with a description string, both defaulting to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadElementSet(
	val compose: XzPPReadCompose? = null,
	val element_desc: String? = null
) : Serializable
