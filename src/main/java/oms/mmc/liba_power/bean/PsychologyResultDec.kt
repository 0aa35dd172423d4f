/*
 * Gson-mapped, Serializable description record of nullable strings and string lists, plus one text
 * property derived from dec.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt

data class PsychologyResultDec(
    @SerializedName("dec") val dec: List<String>?,
    @SerializedName("tag") val tag: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("renGe") val renGe: String?,
    @SerializedName("scores") val scores: List<String>?,
    @SerializedName("imgUrl") val imgUrl: List<String>?,
    @SerializedName("text") val text: List<String>?
) : Serializable {
    /**
     * Has no backing field and is recomputed from dec on every read, so Gson, Java serialization
     * and the data-class equals, copy and toString all ignore it.
     */
    val superDec: String
        get() = dec.listJointToStringExt("\n")
}
