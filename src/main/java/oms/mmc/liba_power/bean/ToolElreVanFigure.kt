/*
 * Serializable record of image, name and xing strings, each nullable.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolElreVanFigure(

    val image: String?,

    val name: String?,

    val xing: String?


) : Serializable
