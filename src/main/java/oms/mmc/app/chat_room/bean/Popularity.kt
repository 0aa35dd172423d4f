package oms.mmc.app.chat_room.bean

/**
 * One ranked master.
 */
data class Popularity(
    val uid: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val job_title: String? = null,
    val answers: String? = null
)
