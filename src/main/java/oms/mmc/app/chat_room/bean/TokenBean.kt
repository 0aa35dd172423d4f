package oms.mmc.app.chat_room.bean

/**
 * Upload token response.
 */
data class TokenBean(val data: TokenData)
