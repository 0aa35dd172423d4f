/*
 * Holds one card explanation record read by Gson, with each field bound to the JSON key named in
 * its SerializedName annotation.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OhCardExplainData(
    @SerializedName("id")
    val id :String,
    @SerializedName("name")
    val name:String,
    @SerializedName("image")
    val image:String,
    @SerializedName("content")
    val content:String,
    @SerializedName("title")
    val title:String
):Serializable
