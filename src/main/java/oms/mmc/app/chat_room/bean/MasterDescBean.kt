package oms.mmc.app.chat_room.bean

/**
 * Master description response: data holds the master profile.
 */
data class MasterDescBean(val data: MasterDescData? = null)
