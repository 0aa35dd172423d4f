package oms.mmc.app.chat_room.bean

/**
 * A created chat room and the user id in it.
 */
data class CreateData(val room_id: String, val from_uid: String)
