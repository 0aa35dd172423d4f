/*
 * Holds a best and a worst time, each with its analysis, under an optional title. worstTime is the
 * only non-null field.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneWeekMostTime(
    val bestAnalysis: String?,
    val bestTime: String?,
    val title: String?,
    val worstAnalysis: String?,
    val worstTime: String
) : Serializable
