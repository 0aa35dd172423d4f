package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** One section of the face report (module), with its labels, title and the parts it reads. */
data class FaceAnalysis(
    val module: String? = null,
    val tag: List<String>? = null,
    val title: String? = null,
    val content: List<FaceAnalysisData>? = null
) : Serializable
