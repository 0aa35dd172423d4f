package oms.mmc.app.chat_room.bean

/**
 * Web (dashi) order list response.
 */
data class ChatDaShiOrderBean(val data: ChatDaShiOrderData? = null)
