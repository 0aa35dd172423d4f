package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** The face report's overall score and its label. */
data class FaceSummaryAnalysis(
    val score: Int? = null,
    val tag: String? = null
) : Serializable
