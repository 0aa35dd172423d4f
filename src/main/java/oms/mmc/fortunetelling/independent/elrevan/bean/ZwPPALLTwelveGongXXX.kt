/*
 * The same three nullable fields again, except that bottomText and topText use the XXXXXX-suffixed
 * text types.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLTwelveGongXXX(
    val bottomText: ZwPPALLBottomTextXXXXXX? = null,
    val centerText_xiaoxian: String? = null,
    val topText: List<ZwPPALLTopTextXXXXXX>? = null
): Serializable
