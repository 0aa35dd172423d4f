package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** The hand's bounding corners on the photo (x and y of its first two points). */
data class ReportResultNewHand(
    val x: List<Int> = emptyList(),
    val y: List<Int> = emptyList()
) : Serializable
