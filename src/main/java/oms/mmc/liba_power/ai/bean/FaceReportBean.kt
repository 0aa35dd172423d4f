package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** Reply of the face report request; the report is in data. */
data class FaceReportBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: FaceReportData? = null
) : Serializable
