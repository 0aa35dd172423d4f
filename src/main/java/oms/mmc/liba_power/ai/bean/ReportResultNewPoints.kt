package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** A recognised shape on the photo as its points' x and y coordinates (same index, same point). */
data class ReportResultNewPoints(
    val x: List<Int> = emptyList(),
    val y: List<Int> = emptyList()
) : Serializable
