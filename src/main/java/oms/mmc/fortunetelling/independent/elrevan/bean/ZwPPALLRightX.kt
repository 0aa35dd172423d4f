/*
 * Serializable pair of nullable text and value strings, both null by default.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLRightX(
    val text: String? = null,
    val value: String? = null
) : Serializable
