/*
 * Maps a fourth result with three nullable parts: one description and two PsychologyResult4Part
 * sections.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A JSON key that is absent leaves its part null.
 */
data class PsychologyResult4Bean(
    @SerializedName("part1")
    val part1: PsychologyResultDec?,
    @SerializedName("part2")
    val part2: PsychologyResult4Part?,
    @SerializedName("part3")
    val part3: PsychologyResult4Part?,
) : Serializable
