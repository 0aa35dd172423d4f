package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * Answer of handing an uploaded photo to the palm/face analysis (written from its callers,
 * FaceAnalysisViewModel and PalmistryAnalysisViewModel): data.id is the analysis id that is then
 * polled for the report.
 */
class UploadOssBean : BaseDataBean<UploadOssData>()

data class UploadOssData(val id: String? = null) : Serializable
