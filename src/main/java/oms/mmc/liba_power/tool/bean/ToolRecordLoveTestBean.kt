/*
 * Serializable wrapper around one nullable id string that defaults to null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolRecordLoveTestBean (
    val id: String? = null
): Serializable
