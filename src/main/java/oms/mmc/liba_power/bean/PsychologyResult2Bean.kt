/*
 * Models a second result as six numbered parts and a score list, which Gson reads from JSON keys
 * named like the properties.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization succeeds only if each nested part and score type is also Serializable, and
 * scoreList is null, not empty, when its key is absent.
 */
data class PsychologyResult2Bean(
    @SerializedName("part1")
    val part1: PsychologyOutResultDec?,
    @SerializedName("part2")
    val part2: PsychologyResultPart?,
    @SerializedName("part3")
    val part3: PsychologyOutResultDec?,
    @SerializedName("part4")
    val part4: PsychologyResultPart?,
    @SerializedName("part5")
    val part5: PsychologyResultPart?,
    @SerializedName("part6")
    val part6: PsychologyResultPart?,
    @SerializedName("scoreList")
    val scoreList: MutableList<PsychologyResultScore>?,
) : Serializable
