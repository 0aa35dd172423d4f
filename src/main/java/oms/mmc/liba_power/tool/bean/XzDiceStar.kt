/*
 * Serializable holder of a title, a description and a flat string list, all nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class XzDiceStar(
    val content: List<String>? = null,
    val desc: String? = null,
    val title: String? = null
) : Serializable
