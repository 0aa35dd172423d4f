/*
 * Maps one answer option from JSON through Gson, which reads each field by its SerializedName key.
 */
package oms.mmc.liba_power.tool.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyAnswer(
    @SerializedName("item")
    val item: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("show_key")
    val showKey: String?,
    @SerializedName("type")
    val type: String?) : Serializable
