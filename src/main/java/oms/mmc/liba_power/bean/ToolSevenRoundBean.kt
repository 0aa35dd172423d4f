/*
 * Holds a parsed JSON response as seven nullable sections, each its own bean class that Gson fills
 * by the key named in @SerializedName.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also serializes each non-null section, so every section type
 * must implement Serializable too.
 */
data class ToolSevenRoundBean (
    @SerializedName("lianAiShiJi")
    val lianAiShiJi: ToolSevenRoundLianAiShiJi?,
    @SerializedName("maiLunSuPei")
    val maiLunSuPei: ToolSevenRoundMaiLunSuPei?,
    @SerializedName("maiLunZhiGuang")
    val maiLunZhiGuang: ToolSevenRoundMaiLunZhiGuang?,
    @SerializedName("neiXinMiMi")
    val neiXinMiMi: ToolSevenRoundNeiXinMiMi?,
    @SerializedName("personInfo")
    val personInfo: ToolSevenRoundPersonInfo?,
    @SerializedName("qianZaiGanQing")
    val qianZaiGanQing: ToolSevenRoundQianZaiGanQing?,
    @SerializedName("xingYunShouHu")
    val xingYunShouHu: ToolSevenRoundXingYunShouHu?
):Serializable
