/*
 * Serializable consultant profile whose only logic, hasVideo, checks the two video fields;
 * isPlayVoice is the one mutable field and defaults to false.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class ServiceToolAskBean(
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

    /**
     * True only when video_url is non-empty and video_length parses as an integer above zero, so a
     * length of "0", "abc" or null gives false.
     */
    fun hasVideo(): Boolean = !video_url.isNullOrEmpty() && video_length?.toIntOrNull()?.let { it > 0 } == true

}
