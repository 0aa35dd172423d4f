/*
 * Carries a VIP level string and a refund flag, both required.
 */
package oms.mmc.app.chat_room.bean

data class Vip(
    val level: String,
    val refund: Boolean
)
