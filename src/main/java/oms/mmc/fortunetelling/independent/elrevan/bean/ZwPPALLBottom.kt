/*
 * Serializable pair of nullable title and text strings, both defaulting to null.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLBottom(val text: String? = null, val title: String? = null): Serializable
