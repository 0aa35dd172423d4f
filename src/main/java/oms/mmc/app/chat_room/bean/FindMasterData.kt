package oms.mmc.app.chat_room.bean

/**
 * The master categories.
 */
data class FindMasterData(val top: List<FindMasterTop>? = null)
