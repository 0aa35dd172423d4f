/*
 * Carries the channel number and both order ids of one created PayPal order.
 */
package com.talvavan.pay.model

import java.io.Serializable

data class PayPalOrderIdCallBackBean(
    var channelId: String = "",//支付渠道号
    var v3OrderId: String = "",//V3订单号
    var payPalOrderId: String = ""//payPal订单号
) : Serializable
