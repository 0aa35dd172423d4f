package oms.mmc.app.chat_room.bean

/**
 * A master category tab.
 */
data class FindMasterTop(val id: Int = 0, val name: String? = null)
