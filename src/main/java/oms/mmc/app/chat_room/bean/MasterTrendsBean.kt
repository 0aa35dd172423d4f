package oms.mmc.app.chat_room.bean

/**
 * Master trends (dynamics) response.
 */
data class MasterTrendsBean(val data: MasterTrendsData? = null)
