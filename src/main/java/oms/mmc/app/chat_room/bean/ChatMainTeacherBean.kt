/*
 * Serializable holder for one teacher entry, where every data field is optional and only
 * isPlayVoice is mutable, so the voice-playing state can be flipped on a shared instance.
 */
package oms.mmc.app.chat_room.bean

import java.io.Serializable

data class ChatMainTeacherBean(

    val avatar: String? = null,
    val consult_num: String? = null,
    val id: String? = null,
    val introduction: String? = null,
    val label: List<String>? = null,
    val mike_price: String? = null,
    val nickname: String? = null,
    val status: String? = null,
    val user_id: String? = null,
    val video_length: String? = null,
    val video_url: String? = null,
    var isPlayVoice: Boolean = false
) : Serializable {
    // 是否有视频介绍
    fun hasVideo(): Boolean {
        // True only when the URL is non-empty and the length parses to a positive integer; a
        // length of "0", "abc" or null falls back to 0 and gives false.
        return !video_url.isNullOrEmpty() && (video_length?.toIntOrNull() ?: 0) > 0
    }
}
