package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 紫微：夫妻情况
 */
data class ZwPPALLFuQiQingKuang(

        val content: List<String>? = null,
        val title: String? = null,
        val titleStar: List<String>? = null
) : Serializable
