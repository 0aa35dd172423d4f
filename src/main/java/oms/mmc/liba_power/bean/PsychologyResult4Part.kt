/*
 * Gson-mapped, Serializable section holder; every property is nullable, so a key missing from the
 * JSON leaves null instead of failing.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyResult4Part(
    @SerializedName("jianYi") val jianYi: PsychologyJianYi?,
    @SerializedName("liBi") val liBi: PsychologyResultDec?,
    @SerializedName("title") val title: String?,
    @SerializedName("xuQiu") val xuQiu: List<PsychologyResultDec>?
) : Serializable {
}
