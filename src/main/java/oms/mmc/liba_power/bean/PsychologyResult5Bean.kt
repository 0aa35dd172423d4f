/*
 * Gson-mapped, Serializable result made of five nullable sections that use three different wrapper
 * types; any key absent from the JSON leaves its property null.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyResult5Bean(
    @SerializedName("geRenYunShiFenXi") val geRenYunShiFenXi: PsychologyOutThreeResultDec?,
    @SerializedName("qianZaiTeZhi") val qianZaiTeZhi: PsychologyOutTwoResultDec?,
    @SerializedName("renGe") val renGe: PsychologyOutResultDec?,
    @SerializedName("renGeChengYin") val renGeChengYin: PsychologyOutResultDec?,
    @SerializedName("renGeFaZhan") val renGeFaZhan: PsychologyOutResultDec?
) : Serializable {
}
