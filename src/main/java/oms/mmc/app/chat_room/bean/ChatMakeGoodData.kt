package oms.mmc.app.chat_room.bean

/**
 * The like state the server settled on.
 */
data class ChatMakeGoodData(val like: Int = 0)
