/*
 * One text value with its color and labels, each an optional string defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class HealthPlugTextColor(
    val color: String? = null,
    val mark: String? = null,
    val tag: String? = null,
    val value: String? = null,
    val wuxing: String? = null
) : Serializable
