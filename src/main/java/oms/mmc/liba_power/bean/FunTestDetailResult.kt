/*
 * Carries a test outcome as two string lists, title and content, either of which may be null.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FunTestDetailResult(
        @SerializedName("content")
        val content: List<String>?,
        @SerializedName("title")
        val title: List<String>?
) : Serializable
