package oms.mmc.app.chat_room.bean

/**
 * Master service groups; the list is mutable because empty groups are removed before display.
 */
data class MasterServiceBean(val data: MutableList<ServiceData>? = null)
