/*
 * Holds a title, a current value string, and nullable lists of comment strings, label strings and
 * Double scores.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneWeekFigure(
	val comment: List<String>?,
	val current: String,
	val labels: List<String>?,
	val scores: List<Double>?,
	val title: String
) : Serializable
