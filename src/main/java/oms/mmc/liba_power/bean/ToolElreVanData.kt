/*
 * Serializable record of name, xing and a dec string list, all nullable.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolElreVanData(

    val dec: List<String?>?,

    val name: String?,

    val xing: String?


) : Serializable
