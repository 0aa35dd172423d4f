/*
 * Groups optional lists of ToolFunXingTuFigure and ToolFunXingTuData entries under an optional
 * title.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolFunXingTuBean(
    val figure: List<ToolFunXingTuFigure>?,
    val list: List<ToolFunXingTuData>?,
    val title: String?
) : Serializable
