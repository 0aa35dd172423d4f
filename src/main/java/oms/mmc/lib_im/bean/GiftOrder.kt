/*
 * Describes one gift order record as Gson reads it: @SerializedName maps snake_case JSON keys to
 * camelCase properties, while avatar, id and nickname match by their own names.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable string, so an absent key leaves null, and amounts, dates and divides
 * stay unparsed text.
 */
data class GiftOrder(
    val avatar: String?,
    val id: String?,
    val nickname: String?,
    @SerializedName("amount_symbol") val amountSymbol: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("divide_amount") val divideAmount: String?,
    @SerializedName("divide_amount_symbol") val divideAmountSymbol: String?,
    @SerializedName("first_settlement") val firstSettlement: String?,
    @SerializedName("gift_divide") val giftDivide: String?,
    @SerializedName("gift_name") val giftName: String?,
    @SerializedName("gift_order_id") val giftOrderId: String?,
    @SerializedName("paid_at") val paidAt: String?,
    @SerializedName("reward_amount") val rewardAmount: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("type_name") val typeName: String?
): Serializable
