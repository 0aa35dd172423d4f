/*
 * Serializable value holder whose title, titleStar and content fields all default to null.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLQianCaiQingKuang(
    val content: List<String>? = null,
    val title: String? = null,
    val titleStar: List<String>? = null
) : Serializable
