package oms.mmc.app.chat_room.bean

/**
 * Masters offered by the stay dialog.
 */
data class ChatSecondDialogBean(val data: MutableList<MasterSecondData>? = null)
