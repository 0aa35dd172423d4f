package oms.mmc.app.chat_room.bean

/**
 * A master offered by the stay dialog: its cover and uid.
 */
data class MasterSecondData(val uid: String? = null, val img_url: String? = null)
