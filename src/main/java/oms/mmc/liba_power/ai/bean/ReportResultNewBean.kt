package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** Reply of the palm recognition: the recognised hand in data. */
data class ReportResultNewBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: ReportResultNewData? = null
) : Serializable
