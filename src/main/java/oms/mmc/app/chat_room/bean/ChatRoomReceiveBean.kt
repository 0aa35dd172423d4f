package oms.mmc.app.chat_room.bean

/**
 * A frame received from the chat room socket.
 */
data class ChatRoomReceiveBean(val type: String? = null, val msg: String? = null, val data: ReceiveDataBean? = null)
