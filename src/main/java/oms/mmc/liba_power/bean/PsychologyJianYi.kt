package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 芯理学--建议
 *
 */
data class PsychologyJianYi(
        @SerializedName(value = "guide")
        val guide:String?,
        @SerializedName(value = "content")
        val content: List<PsychologyResultDec>?,
        @SerializedName(value = "title")
        val title:String?

):Serializable
