/*
 * Serializable record of birthday, name and year strings plus a list of integer indexes, all
 * nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolRecordTotemBean(
    val birthday: String? = null,
    val indexList: List<Int>? = null,
    val name: String? = null,
    val year: String? = null,
): Serializable
