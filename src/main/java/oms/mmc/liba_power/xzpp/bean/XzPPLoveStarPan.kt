/*
 * Combines a palace locate, a star locate and a title, all nullable.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveStarPan(
    val palaceLocate: XzPPLovePalaceLocate? = null,
    val starLocate: XzPPLoveStarLocate? = null,
    val title: String? = null,
) : Serializable
