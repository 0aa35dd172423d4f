/*
 * Holds a week's data as nullable lists of figures, labels, mostTime and yunShi entries plus a
 * required tag; every nested type is also Serializable, so the whole object graph can be
 * serialized together.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneWeek(
	val figures: List<FortuneWeekFigure>?,
	val labels: List<FortuneWeekLabel>?,
	val mostTime: List<FortuneWeekMostTime>?,
	val tag: String,
	val yunShi: List<FortuneWeekYunShi>?
) : Serializable
