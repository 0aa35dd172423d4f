/*
 * Holds nullable title and content strings, and data class equality compares both.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLYouShi(
    val content: String? = null,
    val title: String? = null
): Serializable
