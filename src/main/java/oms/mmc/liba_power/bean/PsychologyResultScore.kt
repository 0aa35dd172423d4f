/*
 * Gson-mapped, Serializable score entry; score comes in as a nullable String, not a number.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyResultScore(
    @SerializedName("compare") val compare: String?,
    @SerializedName("score") val score: String?,
    @SerializedName("text") val text: String?
) : Serializable {
}
