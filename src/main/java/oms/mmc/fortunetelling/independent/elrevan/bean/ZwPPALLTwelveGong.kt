/*
 * Immutable, Serializable holder of three nullable fields that all default to null.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLTwelveGong(
    val bottomText: ZwPPALLBottomTextX? = null,
    val centerText_xiaoxian: String? = null,
    val topText: List<ZwPPALLTopTextX>? = null
): Serializable
