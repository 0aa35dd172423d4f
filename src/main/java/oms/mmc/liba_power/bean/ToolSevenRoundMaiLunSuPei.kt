/*
 * Three nullable text fields, attraction, communication and love, which Gson reads from the JSON
 * keys of the same names.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolSevenRoundMaiLunSuPei (
    @SerializedName("attraction")
    val attraction: String?,
    @SerializedName("communication")
    val communication: String?,
    @SerializedName("love")
    val love: String?
):Serializable
