/*
 * Serializable holder of a title, a description and a level kept as text, all nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class XzDiceStarEnergy(
    val desc: String? = null,
    val level: String? = null,
    val title: String? = null
) : Serializable
