/*
 * Same shape as ToolSevenRoundQianZaiGanQing, but analysis holds ToolSevenRoundMaiLunZhiGuang
 * entries.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToolSevenRoundXingYunShouHu(

    @SerializedName("analysis")
    val analysis: List<ToolSevenRoundMaiLunZhiGuang?>?,

    @SerializedName("theme")
    val theme: String?

) : Serializable
