/*
 * Maps one adjustment record from JSON; Gson's SerializedName binds snake_case keys such as
 * paid_amount to camelCase properties, while id and status keep their names.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Amounts and timestamps stay strings, so callers must parse them.
 */
data class UserAdjustRecord(
    val id: String?=null,
    val status: String?=null,
    @SerializedName("order_id")
    val orderId: String?=null,
    @SerializedName("package_name")
    val packageName: String?=null,
    @SerializedName("paid_amount")
    val paidAmount: String?=null,
    @SerializedName("paid_at")
    val paidAt: String?=null,
    @SerializedName("divide_amount")
    val divideAmount: String?=null,
    @SerializedName("type_name")
    val typeName: String?=null,
    @SerializedName("amount_symbol")
    val amountSymbol: String?=null,
    @SerializedName("divide_amount_symbol")
    val divideAmountSymbol: String?=null
): Serializable
