/*
 * Weekly fortune data made of figures, labels, best and worst times, a tag and yunShi entries.
 * Every field may be null, and each nested type is Serializable, so Java serialization can write
 * the whole object.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneWeek(
    val figures: List<FortuneWeekFigure>?,
    val labels: List<FortuneWeekLabel>?,
    val mostTime: List<FortuneWeekMostTime>?,
    val tag: String?,
    val yunShi: List<FortuneWeekYunShi>?
) : Serializable
