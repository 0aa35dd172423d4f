package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** One section of the palm report (module), with its labels, title and the lines or mounts it reads. */
data class PalmistryAnalysis(
    val module: String? = null,
    val tag: List<String>? = null,
    val title: String? = null,
    val content: List<PalmistryData>? = null
) : Serializable
