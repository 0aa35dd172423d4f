/*
 * Nests a title and two parts, one of them a PsychologyResultWaiZaiYinSu, so Gson builds the whole
 * tree in one parse.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyResultWhyFat(
        @SerializedName("neiZaiYinSu")
        val neiZaiYinSu: PsychologyOutResultDec?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("waiZaiYinSu")
        val waiZaiYinSu: PsychologyResultWaiZaiYinSu?
) : Serializable
