package oms.mmc.app.chat_room.bean

/**
 * One group of services under a title.
 */
data class ServiceData(val title: String? = null, val list: List<ServiceItem>? = null)
