/*
 * Count is a nullable Double and percent is a string; nothing here computes one from the other.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class HealthPlugWuXingCount(
    val color: String? = null,
    val count: Double? = null,
    val img: String? = null,
    val percent: String? = null,
    val value: String? = null
) : Serializable
