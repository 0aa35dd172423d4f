/*
 * Serializable title plus a list of content strings, both nullable.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolSevenRoundAnalysi(

    @SerializedName("content")
    val content: List<String>?,

    @SerializedName("title")
    val title: String?

) : Serializable
