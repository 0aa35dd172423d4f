/*
 * Serializable pair of a ZwPPALLCenterTextX and a ZwPPALLTwelveGongX list, both nullable.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLLiuRiMingPan(
    val centerText: ZwPPALLCenterTextX? = null,
    val twelveGong: List<ZwPPALLTwelveGongX>? = null
) : Serializable
