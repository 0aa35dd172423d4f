package oms.mmc.app.chat_room.bean

/**
 * An upload token.
 */
data class TokenData(val token: String)
