/*
 * Groups the scores, figures, labels, tips, energy lists, types, comment and tag for one day, all
 * nullable, so readers must null-check each one. Each nested type is itself Serializable, which
 * Java serialization of this class needs.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneToday(
    val figures: List<FortuneTodayFigure>?,
    val generalComment: String?,
    val labels: List<FortuneTodayLabel>?,
    val negativeEnergy: List<String>?,
    val negativeType: String?,
    val positiveEnergy: List<String>?,
    val positiveType: String?,
    val scores: List<FortuneTodayScore>?,
    val tag: String?,
    val tips: List<FortuneTodayTip>?,
):Serializable
