/*
 * Serializable pair of nullable title and text strings, both null by default.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLRight(
    val text: String? = null,
    val title: String? = null
) : Serializable
