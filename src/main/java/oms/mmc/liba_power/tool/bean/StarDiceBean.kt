/*
 * Wraps a StarDiceData payload with code and msg strings; any field may be null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class StarDiceBean (
    val code: String?,
    val data: StarDiceData?,
    val msg: String?
): Serializable
