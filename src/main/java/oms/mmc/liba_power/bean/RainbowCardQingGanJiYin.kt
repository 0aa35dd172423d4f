/*
 * Pairs a title with a list of RainbowCardDec entries, where both the list and each entry may be
 * null.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RainbowCardQingGanJiYin(
    @SerializedName("dec")
    val dec: List<RainbowCardDec?>?,
    @SerializedName("title")
    val title: String?
) : Serializable
