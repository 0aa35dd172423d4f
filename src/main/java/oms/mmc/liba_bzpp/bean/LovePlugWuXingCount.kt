/*
 * Holds five nullable strings; count and percent are text, so any arithmetic needs parsing first
 * and that parsing may fail.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugWuXingCount(
        val color: String? = null,
        val count: String? = null,
        val img: String? = null,
        val percent: String? = null,
        val value: String? = null
) : Serializable
