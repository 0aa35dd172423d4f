/*
 * Holds a title and three described parts, each read by Gson from the JSON key named in its
 * annotation.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key missing from the JSON leaves its field null, and yunDongXiGuan uses a different type from
 * the other two parts.
 */
data class PsychologyResultWaiZaiYinSu(
        @SerializedName("geRenTiZhi")
        val geRenTiZhi: PsychologyOutResultDec?,
        @SerializedName("shengHuoGuiLv")
        val shengHuoGuiLv: PsychologyOutResultDec?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("yunDongXiGuan")
        val yunDongXiGuan: PsychologyResultDec?
) : Serializable
