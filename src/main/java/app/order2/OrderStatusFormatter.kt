@file:JvmName("OrderStatusFormatter")

package app.order2

import oms.mmc.fortunetelling.corelibrary.type.OrderStatus

/**
 * 根据订单状态值来格式化对应的订单状态文本
 */
fun getOrderStatusText(status: String?): String {
    // A null status or any value other than the three listed types falls through to UNKNOWN's
    // text.
    return when (status) {
        OrderStatus.PAID.type -> {
            OrderStatus.PAID.statusText
        }
        OrderStatus.REFUND.type -> {
            OrderStatus.REFUND.statusText
        }
        OrderStatus.CREATED.type -> {
            OrderStatus.CREATED.statusText
        }
        else -> {
            OrderStatus.UNKNOWN.statusText
        }
    }
}
