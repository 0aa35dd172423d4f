package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** The recognised palm area. */
data class ReportResultNewPalm(
    val x: List<Int> = emptyList(),
    val y: List<Int> = emptyList()
) : Serializable
