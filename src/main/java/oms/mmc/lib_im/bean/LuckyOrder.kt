/*
 * Holds one order record that Gson reads from JSON. Each @SerializedName annotation maps a
 * snake_case key to its camelCase property.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable String, including amounts and the paid time. Callers must
 * null-check values and parse numbers themselves. Serializable allows the object to be written
 * with Java serialization.
 */
data class LuckyOrder(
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
    val typeName:String?
) : Serializable {}
