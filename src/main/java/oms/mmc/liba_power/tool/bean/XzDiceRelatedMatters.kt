/*
 * Serializable holder of a title, a description and rows of strings, all nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class XzDiceRelatedMatters(
    val content: List<List<String>>? = null,
    val desc: String? = null,
    val title: String? = null
) : Serializable
