/*
 * Serializable holder; both lists and their elements are nullable, so callers must check each.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseXingPan(
    val constellationName: List<String?>? = null,
    val dec: String? = null,
    val planetName: List<String?>? = null,
    val title: String? = null
) : Serializable
