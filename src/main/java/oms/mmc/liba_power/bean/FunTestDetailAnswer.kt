package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 人生问测-测试详情选项
 */
data class FunTestDetailAnswer(
    @SerializedName("answer_no")
    val answerNo: Int?,
    @SerializedName("value")
    val value: String?,
) : Serializable
