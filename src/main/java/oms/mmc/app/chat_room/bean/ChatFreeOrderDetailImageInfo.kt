package oms.mmc.app.chat_room.bean

/**
 * An image attached to a free ask.
 */
data class ChatFreeOrderDetailImageInfo(val image_url: String = "")
