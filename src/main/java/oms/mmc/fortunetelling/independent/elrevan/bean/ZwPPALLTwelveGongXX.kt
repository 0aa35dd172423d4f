/*
 * The same three nullable fields as ZwPPALLTwelveGong, typed here with ZwPPALLBottomTextXXX and
 * ZwPPALLTopTextXXX.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLTwelveGongXX(
    val bottomText: ZwPPALLBottomTextXXX? = null,
    val centerText_xiaoxian: String? = null,
    val topText: List<ZwPPALLTopTextXXX>? = null
): Serializable
