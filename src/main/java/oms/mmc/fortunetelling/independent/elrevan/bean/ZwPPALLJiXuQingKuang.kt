/*
 * Serializable holder of a title, its content lines and star strings, each null by default.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLJiXuQingKuang(
    val content: List<String>? = null,
    val title: String? = null,
    val titleStar: List<String>? = null
) : Serializable
