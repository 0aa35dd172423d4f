/*
 * A theme and a title, with content held as a list of strings rather than a single string.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolSevenRoundNeiXinMiMi (
    @SerializedName("content")
    val content: List<String>?,
    @SerializedName("theme")
    val theme: String?,
    @SerializedName("title")
    val title: String?
):Serializable
