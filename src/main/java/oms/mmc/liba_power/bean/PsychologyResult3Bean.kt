/*
 * Maps a third result to five nullable sections that Gson reads: one is a PsychologyResultWhyFat
 * and the others are PsychologyOutResultDec.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The empty class body adds nothing, so equality and copy come only from the constructor fields.
 */
data class PsychologyResult3Bean(
    @SerializedName("jiHua")
    val jiHua: PsychologyOutResultDec?,
    @SerializedName("shanShiFangAn")
    val shanShiFangAn: PsychologyOutResultDec?,
    @SerializedName("whyFail")
    val whyFail: PsychologyOutResultDec?,
    @SerializedName("whyFat")
    val whyFat: PsychologyResultWhyFat?,
    @SerializedName("yunDongFangAn")
    val yunDongFangAn: PsychologyOutResultDec?,
) : Serializable {}
