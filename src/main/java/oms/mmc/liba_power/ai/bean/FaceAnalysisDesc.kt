package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** One reading of a face part: its labels (tag) and its paragraphs (contents). */
data class FaceAnalysisDesc(
    val tag: List<String>? = null,
    val contents: List<String>? = null
) : Serializable
