/*
 * Holds a single dec string and a title, unlike ToolPersonReadAnalysesContent, whose dec is a
 * list.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolPersonReadImageUrlContent(
    val dec: String? = null,
    val title: String? = null
): Serializable
