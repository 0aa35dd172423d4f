/*
 * Holds an anchor's profile record, with every field a nullable String that defaults to null, and
 * reads two of those string flags as booleans.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class ImUserInfoAnchor(
    val id: String? = null,
    val app_id: String? = null,
    val user_id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val background_image: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val phone: String? = null,
    val cate_id: String? = null,
    val level: String? = null,
    val mike_num: String? = null,
    val live_num: String? = null,
    val total_revenue: String? = null,
    val mike_time: String? = null,
    val mike_price: String? = null,
    val status: String? = null,
    val send_video: String? = null,
    val has_free_mike: String? = null,
    val free_mike_time: String? = null,
    val is_show_spec_tab: String? = null,
    /**
     * 是否是外部接入的主播
     */
    val is_external_anchor: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
) : Serializable {
    /**
     * Only the exact string "1" counts as true; null, "0", "true" or " 1" all give false.
     */
    fun isExternalAnchor() = "1" == is_external_anchor

    /**
     * Same rule as isExternalAnchor: true only when send_video equals "1"; null gives false.
     */
    fun videoEnable() = "1" == send_video
}
