/*
 * Serializable record of one gift entry with names, an order id, amounts with their symbols,
 * status and creation time, all nullable strings.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserGiftRecord(
    val id: String? = null,
    val status: String? = null,
    @SerializedName("gift_name")
    val giftName: String? = null,
    @SerializedName("gift_order_id")
    val giftOrderId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("reward_amount")
    val rewardAmount: String? = null,
    @SerializedName("divide_amount")
    val divideAmount: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("amount_symbol")
    val amountSymbol: String? = null,
    @SerializedName("divide_amount_symbol")
    val divideAmountSymbol: String? = null,
) : Serializable
