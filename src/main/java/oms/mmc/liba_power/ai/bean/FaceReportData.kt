package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/**
 * The face report: the overall score (summaryAnalysis), the face shape reading (shape) and the
 * report's sections (analyses: shape, senses, overall).
 */
data class FaceReportData(
    val summaryAnalysis: FaceSummaryAnalysis? = null,
    val shape: FaceAnalysisData? = null,
    val analyses: List<FaceAnalysis>? = null
) : Serializable
