/*
 * Carries one adjusted order's data as nullable strings. Gson fills the camelCase properties from
 * the snake_case JSON keys named in each SerializedName, while avatar, divide, id and nickname
 * match their keys directly.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdjustOrder(
    val avatar: String?,
    val divide: String?,
    val id: String?,
    val nickname: String?,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("paid_amount")
    val paidAmount: String?,
    @SerializedName("paid_at")
    val paidAt: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("amount_symbol")
    val amountSymbol: String?,
    @SerializedName("divide_amount")
    val divideAmount: String?,
    @SerializedName("divide_amount_symbol")
    val divideAmountSymbol: String?,
    @SerializedName("first_settlement")
    val firstSettlement: String?,
    @SerializedName("type_name")
    val typeName: String?
): Serializable
