package oms.mmc.app.chat_room.bean

/**
 * Like/unlike answer: like is 1 when the post is now liked.
 */
data class ChatMakeGoodBean(val data: ChatMakeGoodData? = null)
