/*
 * Describes a recommended teacher. Every field is nullable and has a default, so the bean can be
 * built with no arguments; isPlayVoice is its only mutable field.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class HomeAskRecommendTeacherBean(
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
    fun hasVideo(): Boolean {
        // True only for a non-empty URL and a length that parses to a positive Int: "15" gives
        // true, while "0", "abc" or null give false.
        return !video_url.isNullOrEmpty() && video_length?.toIntOrNull()?.let { it > 0 } == true
    }
}
