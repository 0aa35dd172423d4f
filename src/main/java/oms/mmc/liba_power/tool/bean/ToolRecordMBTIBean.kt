/*
 * Serializable wrapper holding answer data as one nullable string, null by default.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolRecordMBTIBean (
    val answerData: String? = null
): Serializable
