/*
 * Serializable score with a title and a non-null description list.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneTodayScore(
        val score: Double,
        val title: String,
        val desc: List<String>
): Serializable
