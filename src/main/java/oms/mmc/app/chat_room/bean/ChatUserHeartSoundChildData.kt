package oms.mmc.app.chat_room.bean

/**
 * One user voice about a master.
 */
data class ChatUserHeartSoundChildData(val objid: String? = null, val teacher: ChatUserHeartSoundTeacher? = null)
