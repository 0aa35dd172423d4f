/*
 * Pairs a best time and a worst time, each with its own analysis text, under one title.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneWeekMostTime(
	val bestAnalysis: String,
	val bestTime: String,
	val title: String,
	val worstAnalysis: String,
	val worstTime: String
) : Serializable
