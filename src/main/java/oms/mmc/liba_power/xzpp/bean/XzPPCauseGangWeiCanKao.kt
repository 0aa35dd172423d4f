/*
 * A title and a nullable list of XzPPCauseDec entries, both defaulting to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseGangWeiCanKao(
    val dec: List<XzPPCauseDec>? = null,
    val title: String? = null
): Serializable
