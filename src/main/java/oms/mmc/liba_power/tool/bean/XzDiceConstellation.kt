/*
 * Serializable section with a title, a description and a list of content strings, all nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class XzDiceConstellation(
    val  content: List<String>? = null,
    val  desc: String? = null,
    val  title: String? = null
) : Serializable
