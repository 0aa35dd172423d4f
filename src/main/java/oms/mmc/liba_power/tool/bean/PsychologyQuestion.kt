/*
 * Pairs a questions string with its nullable list of PsychologyAnswer items.
 */
package oms.mmc.liba_power.tool.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyQuestion(
    @SerializedName("answers")
    val answers: List<PsychologyAnswer>?,
    @SerializedName("questions")
    val questions: String?
) : Serializable
