package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** The four recognised fingers. */
data class ReportResultNewFingers(
    val index: ReportResultNewPoints = ReportResultNewPoints(),
    val middle: ReportResultNewPoints = ReportResultNewPoints(),
    val ring: ReportResultNewPoints = ReportResultNewPoints(),
    val little: ReportResultNewPoints = ReportResultNewPoints()
) : Serializable
