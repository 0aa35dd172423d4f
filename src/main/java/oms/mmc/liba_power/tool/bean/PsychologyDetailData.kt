/*
 * Holds one psychology detail record as three nullable strings, with JSON keys fixed by
 * SerializedName.
 */
package oms.mmc.liba_power.tool.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyDetailData(
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
) : Serializable
