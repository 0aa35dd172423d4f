/*
 * Describes one chart figure through a current value, best and worst titles and tips, and optional
 * lists of labels and numeric scores.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneTodayFigure(
        val bestTip: String,
        val bestTitle: String,
        val current: String,
        val labels: List<String>?,
        val scores: List<Double>?,
        val title: String,
        val worstTip: String,
        val worstTitle: String
): Serializable
