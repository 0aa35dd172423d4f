package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//中奖记录
data class UserLuckyRecord(
    /**
     * 订单ID
     */
    val id: String? = null,
    /**
     * 订单状态:paid已付款unpaid未付款refunded已退款cancelled已取消refund_apply退款申请refund_rejected退款驳
     */
    val status: String? = null,
    /**
     * 订单号
     */
    @SerializedName("order_id") val orderId: String? = null,
    /**
     * 商品名称
     */
    @SerializedName("package_name") val packageName: String? = null,

    @SerializedName("paid_amount") val paidAmount: String? = null,
    /**
     * 付款时间
     */
    @SerializedName("paid_at") val paidAt: String? = null,
    /**
     * 撞运瓜分中奖余量
     */
    @SerializedName("divide_amount") val divideAmount: String? = null,
    /**
     * 付费类型：single_payment-C端付款，bazi_product-B端付款
     */
    @SerializedName("type_name") val typeName: String? = null,
    /**
     * 实际付款金额 币类型符号
     */
    @SerializedName("amount_symbol") val amountSymbol: String? = null,
    /**
     * 解封撞运瓜分中奖余量 币类型符号
     */
    @SerializedName("divide_amount_symbol") val divideAmountSymbol: String? = null
) : Serializable
