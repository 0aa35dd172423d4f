/*
 * One response section: a theme and a title, plus content and months as string lists, each read
 * from the JSON key of the same name.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolSevenRoundLianAiShiJi (
    @SerializedName("content")
    val content: List<String>?,
    @SerializedName("months")
    val months: List<String>?,
    @SerializedName("theme")
    val theme: String?,
    @SerializedName("title")
    val title: String?
):Serializable
