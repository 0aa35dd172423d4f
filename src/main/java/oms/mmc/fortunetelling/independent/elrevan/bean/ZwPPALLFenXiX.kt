/*
 * Like ZwPPALLFenXi, except that content is a nullable list of strings.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLFenXiX(
    val content: List<String>? = null,
    val title: String? = null
) : Serializable
