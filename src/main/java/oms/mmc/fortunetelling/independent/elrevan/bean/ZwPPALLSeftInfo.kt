/*
 * Serializable holder of three nullable strings, each null unless passed in.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLSeftInfo(
    val luckyText: String? = null,
    val luckyValue: String? = null,
    val titleText: String? = null
) : Serializable
