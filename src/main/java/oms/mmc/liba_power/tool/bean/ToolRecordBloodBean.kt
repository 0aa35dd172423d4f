/*
 * Serializable pair of nullable boy and girl strings, both null by default.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolRecordBloodBean (
    val boy: String? = null,
    val girl: String? = null
): Serializable
