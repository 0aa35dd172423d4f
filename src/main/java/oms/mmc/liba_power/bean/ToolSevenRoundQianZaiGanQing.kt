/*
 * Serializable holder of a theme and an analysis list, all nullable.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToolSevenRoundQianZaiGanQing(

    @SerializedName("analysis")
    val analysis: List<ToolSevenRoundAnalysi?>?,

    @SerializedName("theme")
    val theme: String?

) : Serializable
