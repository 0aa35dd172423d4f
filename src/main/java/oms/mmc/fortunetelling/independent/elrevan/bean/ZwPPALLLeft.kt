/*
 * Serializable holder of top texts, a center string and a bottom text, all nullable.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLLeft(
    val bottomText: ZwPPALLBottomText? = null,
    val centerText_xiaoxian: String? = null,
    val topText: List<ZwPPALLTopText>? = null
) : Serializable
