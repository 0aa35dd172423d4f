/*
 * Same shape as the constellation section: title, description and content list, all nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class XzDiceGong(
    val  content: List<String>? = null,
    val  desc: String? = null,
    val  title: String? = null
) : Serializable
