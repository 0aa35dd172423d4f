/*
 * Pairs a negative and a positive list, both typed LovePlugNegative, each with a string count and
 * a description, plus a pan and a title.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugPeach(
        val negative: List<LovePlugNegative>? = null,
        val negativeCount: String? = null,
        val negativeDesc: String? = null,
        val pan: LovePlugPan? = null,
        val positive: List<LovePlugNegative>? = null,
        val positiveCount: String? = null,
        val positiveDesc: String? = null,
        val title: String? = null
) : Serializable
