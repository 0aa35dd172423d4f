package oms.mmc.app.chat_room.bean

/**
 * Quick ask order response.
 */
data class ChatFreePayOrderBean(val data: ChatFreePayOrderData? = null, val msg: String? = null)
