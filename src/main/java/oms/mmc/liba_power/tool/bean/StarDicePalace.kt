/*
 * Describes one StarDicePalace entry as five nullable strings with no defaults.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class StarDicePalace (
    val id : String?,
    val image : String?,
    val name : String?,
    val type : String?,
    val notes : String?
): Serializable
