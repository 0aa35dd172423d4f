/*
 * Serializable holder of two nullable string lists and a nullable yinDao string.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLDaYunPoCai(val daYunQingKuang: List<String>? = null,
        val titleStar: List<String>? = null,
        val yinDao: String? = null): Serializable
