/*
 * Describes one card entry, read from JSON: a title, a tag value with its colour string, and lines
 * of text.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both the dec list and each line in it may be null.
 */
data class RainbowCardDec(
    @SerializedName("dec")
    val dec: List<String?>?,
    @SerializedName("tagColor")
    val tagColor: String?,
    @SerializedName("tagValue")
    val tagValue: String?,
    @SerializedName("title")
    val title: String?
) : Serializable
