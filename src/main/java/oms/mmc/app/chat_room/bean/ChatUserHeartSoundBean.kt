package oms.mmc.app.chat_room.bean

/**
 * User voices (comments) response.
 */
data class ChatUserHeartSoundBean(val data: ChatUserHeartSoundUserHeartData? = null)
