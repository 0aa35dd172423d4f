/*
 * Serializable holder of a title plus figure and data lists, all nullable.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolElreVanBean(

    val figure: List<ToolElreVanFigure?>?,

    val list: List<ToolElreVanData?>?,

    val title: String?


) : Serializable
