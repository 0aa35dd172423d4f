/*
 * Serializable recommended-entry record with all fields optional; isPlayVoice is the only mutable
 * field.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TellIndexRecommend(
    val avatar: String? = null,
    val id: String? = null,
    val introduction: String? = null,
    val label: MutableList<String>? = null,
    val mike_price: String? = null,
    val nickname: String? = null,
    val consult_num: String? = null,
    val status: String? = null,
    val user_id: String? = null,
    val video_url: String? = null,
    val video_length: Int = 0,
    var isPlayVoice: Boolean = false
): Serializable {
    /**
     * Needs a non-empty video_url and positive video_length; a URL with length 0 gives false.
     */
    fun hasVideo() = !video_url.isNullOrEmpty() && video_length > 0
}
