/*
 * Holds nullable comment, label and score lists with a current value. Only title is non-null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneWeekFigure(
    val comment: List<String>?,
    val current: String?,
    val labels: List<String>?,
    val scores: List<Double>?,
    val title: String
) : Serializable
