/*
 * A single titled block of text; either field stays null when its JSON key is missing.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolSevenRoundMaiLunZhiGuang (
    @SerializedName("content")
    val content: String?,
    @SerializedName("title")
    val title: String?
):Serializable
