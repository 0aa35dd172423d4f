package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 紫微：福星
 */
data class ZwPPALLFuxing(
        val content: String? = null,
        val title: String? = null
) : Serializable
