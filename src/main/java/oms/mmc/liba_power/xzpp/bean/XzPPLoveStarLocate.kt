/*
 * Shaped like XzPPLovePalaceLocate, but its dec list holds XzPPLoveDecX entries.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveStarLocate(
    val dec: List<XzPPLoveDecX>? = null,
    val title: String? = null,
) : Serializable
