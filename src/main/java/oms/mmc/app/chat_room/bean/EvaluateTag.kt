package oms.mmc.app.chat_room.bean

/**
 * An evaluation tag of a listed master.
 */
data class EvaluateTag(val tag: String? = null, val num: String? = null)
