/*
 * Serializable holder of five nullable strings, all null unless passed; data class equality
 * compares all five.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLSelfInfo(
    val gender: String? = null,
    val lunar: String? = null,
    val name: String? = null,
    val solar: String? = null,
    val xuSui: String? = null
) : Serializable
