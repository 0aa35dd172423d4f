/*
 * Wraps a single nullable string under the JSON key data, mapped by Gson.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyResultBean(
    @SerializedName("data") val data: String?
) : Serializable {
}
