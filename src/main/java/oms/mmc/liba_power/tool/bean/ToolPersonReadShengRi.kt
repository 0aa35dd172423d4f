/*
 * Serializable holder of four nullable parts, all defaulting to null; the position and title parts
 * reuse the image URL content type.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolPersonReadShengRi(
    val analysesContent: ToolPersonReadAnalysesContent? = null,
    val imageUrlContent: ToolPersonReadImageUrlContent? = null,
    val positionContent: ToolPersonReadImageUrlContent? = null,
    val titleContent: ToolPersonReadImageUrlContent? = null
) : Serializable
