/*
 * Same shape as ZwPPALLTwelveGong, except that bottomText and topText use the BottomTextXX and
 * TopTextXX types.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLTwelveGongX(
    val bottomText: ZwPPALLBottomTextXX? = null,
    val centerText_xiaoxian: String? = null,
    val topText: List<ZwPPALLTopTextXX>? = null
): Serializable
