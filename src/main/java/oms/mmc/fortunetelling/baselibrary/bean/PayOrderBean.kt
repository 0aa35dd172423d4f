package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 支付订单
 *
 */
data class PayOrderBean(val list: List<PayOrderData>? = null) : Serializable
