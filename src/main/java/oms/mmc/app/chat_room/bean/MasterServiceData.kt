/*
 * Immutable value holder; its generated equals compares all five fields.
 */
package oms.mmc.app.chat_room.bean

data class MasterServiceData(
    val assess_id: String,
    val title: String,
    val content: String,
    val num: Int,
    val is_finish: Boolean
)
