/*
 * Holds one psychology result that Gson fills from JSON, matching each key by its @SerializedName,
 * and implements Serializable so the whole object can go through Java serialization.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves null (guide included, not an
 * empty list), and callers must null-check each section.
 */
data class PsychologyResult1Bean(
    @SerializedName("cehngJiu")
    val cehngJiu: PsychologyResultDec?,
    @SerializedName("fangXiang")
    val fangXiang: PsychologyOutResultDec?,
    @SerializedName("guiSu")
    val guiSu: PsychologyOutResultDec?,
    @SerializedName("guide")
    val guide: MutableList<String>?,
    @SerializedName("juJiao")
    val juJiao: PsychologyResultDec?,
    @SerializedName("radar")
    val radar: PsychologyResultDec?,
    @SerializedName("shunNiJing")
    val shunNiJing: PsychologyOutResultDec?,
    @SerializedName("yuWang")
    val yuWang: PsychologyResultDec?,
) : Serializable
