/*
 * Holds one trends entry as parsed fields; nearly all may be null, and only is_like and like can
 * be reassigned.
 */
package oms.mmc.app.chat_room.bean

data class TrendsItem(
    val at_uids: List<String>?,
    val comment: String?,
    val content: String?,
    val create_time: String?,
    val forward: String?,
    val func_type: String?,
    val global_type: String?,
    val id: String?,
    var is_like: Boolean,
    var like: String?,
    val source: MasterSource?,
    val type: String?,
    val user: MasterUser?
)
