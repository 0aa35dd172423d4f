/*
 * Holds a figure's title, current value, label and score lists, and best and worst tips; only
 * worstTitle may never be null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneTodayFigure(
    val bestTip: String?,
    val bestTitle: String?,
    val current: String?,
    val labels: List<String>?,
    val scores: List<Double>?,
    val title: String?,
    val worstTip: String?,
    val worstTitle: String,
):Serializable
