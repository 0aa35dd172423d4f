/*
 * Holds three parts that all share the RainbowCardQingGanJiYin shape, each filled by Gson from its
 * own JSON key.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RainbowCardBean(
    @SerializedName("qingGanFaZhan")
    val qingGanFaZhan: RainbowCardQingGanJiYin?,
    @SerializedName("qingGanJiYin")
    val qingGanJiYin: RainbowCardQingGanJiYin?,
    @SerializedName("qingGanXingFuZhiNan")
    val qingGanXingFuZhiNan: RainbowCardQingGanJiYin?
) : Serializable
