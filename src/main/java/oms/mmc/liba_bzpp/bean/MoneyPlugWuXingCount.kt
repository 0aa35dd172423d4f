/*
 * Serializable record in which only count is numeric, as a nullable Double, while percent and the
 * other three fields are nullable strings.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugWuXingCount(
    val color: String? = null,
    val count: Double? = null,
    val img: String? = null,
    val percent: String? = null,
    val value: String? = null
) : Serializable
