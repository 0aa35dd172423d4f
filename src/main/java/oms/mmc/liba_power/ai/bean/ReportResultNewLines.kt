package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** The recognised palm lines: wisdom (wl), affection (al) and life (ll). */
data class ReportResultNewLines(
    val wl: ReportResultNewPoints = ReportResultNewPoints(),
    val al: ReportResultNewPoints = ReportResultNewPoints(),
    val ll: ReportResultNewPoints = ReportResultNewPoints()
) : Serializable
