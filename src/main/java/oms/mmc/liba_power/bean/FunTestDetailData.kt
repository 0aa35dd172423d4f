/*
 * Holds one step of a fun test, mapped by Gson from the JSON keys named in @SerializedName: the
 * question, its answers, the progress counts and a nested result. Every field is nullable.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FunTestDetailData(
        @SerializedName("answers")
        val answers: List<FunTestDetailAnswer>?,
        @SerializedName("current_num")
        val currentNum: Int?,
        @SerializedName("current_score")
        val currentScore: Int?,
        @SerializedName("question_num")
        val questionNum: Int?,
        @SerializedName("question_title")
        val questionTitle: String?,
        @SerializedName("result")
        val result: FunTestDetailResult?,
        @SerializedName("type")
        val type: String?
) : Serializable
