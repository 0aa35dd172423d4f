/*
 * Holds the list of PsychologyQuestion entries that Gson fills from the JSON key questions.
 */
package oms.mmc.liba_power.tool.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PsychologyBean(
    @SerializedName("questions")
    val questions: List<PsychologyQuestion>?) : Serializable
