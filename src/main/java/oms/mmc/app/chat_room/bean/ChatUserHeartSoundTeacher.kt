/*
 * Plain value holder for one teacher record; equals, hashCode and copy use all twelve constructor
 * properties.
 */
package oms.mmc.app.chat_room.bean

/**
 * Only score is var and can change after construction; all fields but is_follow are strings.
 */
data class ChatUserHeartSoundTeacher(
    val avatar: String,
    val is_follow: Boolean,
    val is_free_chat: String,
    val job_title: String,
    val nickname: String,
    val online: String,
    val switch_setup: String,
    val tag_icon: String,
    val uid: String,
    val voc_status: String,
    val year: String,
    var score: String

)
