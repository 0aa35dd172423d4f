/*
 * Holds one titled text block, and either field may be null.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLFenXi(
    val content: String? = null,
    val title: String? = null
) : Serializable
