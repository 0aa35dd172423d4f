/*
 * Pairs an optional title with an optional list of XzPPLoveDec entries.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLovePalaceLocate(
    val dec: List<XzPPLoveDec>? = null,
    val title: String? = null,
) : Serializable
