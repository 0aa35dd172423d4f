package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 芯理学-- 第3层后台数据
 *
 */
data class PsychologyOutThreeResultDec(
        @SerializedName(value = "dec")
        val dec: List<PsychologyOutTwoResultDec>?,
        @SerializedName(value = "title")
        val title: String?):Serializable
