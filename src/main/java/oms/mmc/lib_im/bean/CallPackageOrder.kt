/*
 * Holds one call-package order that Gson parses from JSON, with each property bound to its
 * snake_case key by @SerializedName. Every property is nullable, so callers must handle null for
 * any field, including keys the response leaves out. Amounts, times and flags are kept as strings;
 * only surplusDuration and serviceButton are typed Int?.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

data class CallPackageOrder(
    @SerializedName("id") val id: String?,// 订单ID
    @SerializedName("order_id") val orderId: String?,// 订单编号
    @SerializedName("duration") val duration: String?,// 时长
    @SerializedName("duration_format") val durationFormat: String?,// format时长
    @SerializedName("surplus_duration") val surplusDuration: Int?,// 剩余时长
    @SerializedName("surplus_duration_format") val surplusDurationFormat: String?,// format剩余时长
    @SerializedName("paid_amount") val paidAmount: String?,
    @SerializedName("paid_at") val paidAt: String?,
    @SerializedName("start_at") val startAt: String?,// 有效期时间起
    @SerializedName("end_at") val endAt: String?,// 有效期时间止
    @SerializedName("user_id") val userId: String?,// 用户ID
    @SerializedName("divide") val divide: String?,// 分成方式
    @SerializedName("package_name") val packageName: String?,// 套餐名称
    @SerializedName("is_h5_order") val isH5Order: String?,// 订单来源
    @SerializedName("is_service") val isService: String?,// 是否可以联系客服
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("type_name") val typeName: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("duration_day") val durationDay: String?,
    @SerializedName("divide_amount") val divideAmount: String?,
    @SerializedName("divide_amount_symbol") val divideAmountSymbol: String?,
    @SerializedName("amount_symbol") val amountSymbol: String?,
    @SerializedName("first_settlement") val firstSettlement: String?,
    @SerializedName("second_settlement") val secondSettlement: String?,
    @SerializedName("service_button") val serviceButton: Int?,
    @SerializedName("is_service_format") val isServiceFormat: String?
)
