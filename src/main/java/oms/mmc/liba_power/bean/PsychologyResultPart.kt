/*
 * Gson-mapped, Serializable section that pairs one nullable PsychologyOutResultDec with a nullable
 * list of them, plus guide strings, a url and a title.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyResultPart(
    @SerializedName("dec") val dec: PsychologyOutResultDec?,
    @SerializedName("content") val content: List<PsychologyOutResultDec>?,
    @SerializedName("guide") val guide: List<String>?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?
) : Serializable {
}
