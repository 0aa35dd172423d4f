/*
 * Serializable pair of a ZwPPALLCenterTextXX and a ZwPPALLTwelveGongXX list, both nullable.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLLiuYueMingPan(
    val centerText: ZwPPALLCenterTextXX? = null,
    val twelveGong: List<ZwPPALLTwelveGongXX>? = null
) : Serializable
