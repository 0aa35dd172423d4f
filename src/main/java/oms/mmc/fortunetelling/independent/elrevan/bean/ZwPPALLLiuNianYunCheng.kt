/*
 * Serializable pair of a center text and a twelveGong list, both null unless set.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLLiuNianYunCheng(
    val centerText: ZwPPALLCenterText? = null,
    val twelveGong: List<ZwPPALLTwelveGong>? = null
) : Serializable
