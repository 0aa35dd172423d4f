/*
 * Serializable value holding an integer type and two strings, all three non-null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolFunGatherAdapterBean(
    val type: Int,
    val bg_color_res: String,
    val tab_color_res: String
) : Serializable
