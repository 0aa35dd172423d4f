package oms.mmc.app.chat_room.bean

/**
 * Master categories response.
 */
data class FindMasterBean(val data: FindMasterData? = null)
