/*
 * Groups three nullable lists that all use the StarDicePalace item type.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class StarDiceData (
    val palace: List<StarDicePalace>?,
    val planet: List<StarDicePalace>?,
    val star: List<StarDicePalace>?
): Serializable
