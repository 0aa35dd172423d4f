/*
 * Describes one card result record read by Gson, mapping snake_case JSON keys such as time_desc
 * and oh_card onto camelCase properties, and nesting its OhCardExplainData entries under
 * oh_card_explain.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OhCardResultData(
        @SerializedName("id")
    val id:String,
        @SerializedName("nickname")
    val nickname:String,
        @SerializedName("avatar")
    val avatar:String,
        @SerializedName("time_desc")
    val timeDesc:String,
        @SerializedName("user_id")
    val userId:String,
        @SerializedName("question")
    val question:String,
        @SerializedName("oh_card")
    val ohCard:String,
        @SerializedName("anchor_user_id")
    val anchorUserId:String,
        @SerializedName("unique_id")
    val uniqueId:String,
        @SerializedName("oh_card_explain")
    val ohCardExplain:List<OhCardExplainData>
):Serializable
