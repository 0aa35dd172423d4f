package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** Reply of the palm report request; the report is in data. */
data class PalmistryReportBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: PalmistryReportData? = null
) : Serializable
