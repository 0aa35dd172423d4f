/*
 * Serializable record of one entry with amounts, durations, status and a creation time, all kept
 * as nullable strings, so callers must parse numbers and handle null.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserConnectRecord(
    val id: String? = null,
    val amount: String? = null,
    val duration: String? = null,
    val status: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("divide_amount")
    val divideAmount: String? = null,
    @SerializedName("duration_format")
    val durationFormat: String? = null,
    @SerializedName("pay_duration")
    val payDuration: String? = null,            //用户付费时长
    @SerializedName("pay_duration_format")
    val payDurationFormat: String? = null,
    @SerializedName("amount_symbol")
    val amountSymbol: String? = null,
    @SerializedName("divide_amount_symbol")
    val divideAmountSymbol: String? = null,
) : Serializable
