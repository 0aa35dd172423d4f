package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/**
 * Reply of the face analysis poll (/algorithm/ai/face/polling): the analysed photo in data, null
 * while the analysis is not ready (written from its callers, FaceAnalysisViewModel and
 * FaceAnalysisActivity).
 */
data class FacePathBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: FacePathData = FacePathData()
) : Serializable

/** The analysed photo: showImgUrl is the picture shown under the scanner. */
data class FacePathData(
    val showImgUrl: String? = null
) : Serializable
