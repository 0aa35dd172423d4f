/*
 * Pairs a title with a list of dec strings; both default to null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolPersonReadAnalysesContent (
    val dec: List<String>? = null,
    val title: String? = null
): Serializable
