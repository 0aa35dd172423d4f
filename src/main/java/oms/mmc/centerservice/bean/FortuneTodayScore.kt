/*
 * Holds a numeric score, an optional title and a non-null list of description strings.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneTodayScore(
    val score: Double,
    val title: String?,
    val desc: List<String>
):Serializable
