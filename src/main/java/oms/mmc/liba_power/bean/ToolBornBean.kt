/*
 * Holds a parsed result made of text lists, an image string, lucky values, titles and nested
 * ToolBornData entries.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * With no SerializedName annotations here, Gson by default matches JSON keys to these snake_case
 * property names exactly.
 */
data class ToolBornBean(
        val general_bad: List<String?>?,
        val general_good: List<String?>?,
        val general_life: List<String?>?,
        val image: String?,
        val list: List<ToolBornData?>?,
        val lucky_color: String?,
        val lucky_flower: String?,
        val lucky_position: String?,
        val sub_title: String?,
        val title: String?
) : Serializable
