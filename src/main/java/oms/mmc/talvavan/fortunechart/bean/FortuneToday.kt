/*
 * Holds one day's fortune reading as nested Serializable beans. Every list field is nullable and
 * must be null-checked before use, while the String fields are declared non-null.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

/**
 * Java serialization succeeds only because every element type here is itself Serializable.
 */
data class FortuneToday(
        val figures: List<FortuneTodayFigure>?,
        val generalComment: String,
        val labels: List<FortuneTodayLabel>?,
        val negativeEnergy: List<String>?,
        val negativeType: String,
        val positiveEnergy: List<String>?,
        val positiveType: String,
        val scores: List<FortuneTodayScore>?,
        val tag: String,
        val tips: List<FortuneTodayTip>?
): Serializable
