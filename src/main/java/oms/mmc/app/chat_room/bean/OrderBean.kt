package oms.mmc.app.chat_room.bean

/**
 * Consult order creation response.
 */
data class OrderBean(val data: OrderData? = null)
