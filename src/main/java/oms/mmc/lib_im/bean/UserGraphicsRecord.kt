/*
 * Describes one record as Gson reads it from JSON. The @SerializedName annotations map snake_case
 * keys to camelCase properties. Every field is a nullable String that defaults to null, so a
 * missing key leaves null, and amounts, times and flags stay as raw text.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName UserGraphicsRecord
 * @Description 用户图文档期记录
 */
data class UserGraphicsRecord(
    val id: String? = null,
    val status: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("divide_amount")
    val divideAmount: String? = null,
    @SerializedName("end_at")
    val endAt: String? = null,
    @SerializedName("package_name")
    val packageName: String? = null,
    @SerializedName("paid_amount")
    val paidAmount: String? = null,
    @SerializedName("paid_at")
    val paidAt: String? = null,
    @SerializedName("start_at")
    val startAt: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("amount_symbol")
    val amountSymbol: String? = null,
    @SerializedName("divide_amount_symbol")
    val divideAmountSymbol: String? = null,
    @SerializedName("service_button")
    val serviceButton: String? = null,
    @SerializedName("is_service_format")
    val isServiceFormat: String? = null
) : Serializable {
    /**
     * Only the exact string "1" gives true, while null, "0" or "true" give false. It has no
     * backing field, so Gson neither fills nor writes it.
     */
    val isShowServiceButton: Boolean
        get() = "1" == serviceButton
}
