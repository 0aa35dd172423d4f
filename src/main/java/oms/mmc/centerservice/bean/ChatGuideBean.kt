/*
 * Holds one record whose values, including counts, prices, times and yes/no flags, are all
 * nullable Strings, so any caller must null-check and parse each value itself before doing
 * arithmetic or comparisons.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy cover all the constructor properties. Implementing
 * Serializable with no explicit serialVersionUID means adding, removing or retyping a property
 * changes the computed default, which breaks reading instances serialized before the change.
 */
data class ChatGuideBean(
    val answer_nums: String?,
    val app_id: String?,
    val avatar: String?,
    val birthday: String?,
    val cate_id: String?,
    val created_at: String?,
    val first_free_time: String?,
    val free_mike_time: String?,
    val has_custom_meal: String?,
    val has_first_free: String?,
    val has_free_mike: String?,
    val has_recommend_meal: String?,
    val has_student_meal: String?,
    val id: String?,
    val im_notice: String?,
    val is_analyst: String?,
    val is_black: String?,
    val is_recommend: String?,
    val is_show_new_tab: String?,
    val is_show_official_tab: String?,
    val is_show_present_tab: String?,
    val is_show_spec_tab: String?,
    val label: String?,
    val label_1: String?,
    val label_2: String?,
    val label_3: String?,
    val level: String?,
    val live_num: String?,
    val mike_num: String?,
    val mike_price: String?,
    val mike_time: String?,
    val nickname: String?,
    val nickname_1: String?,
    val nickname_2: String?,
    val nickname_3: String?,
    val phone: String?,
    val sex: String?,
    val sort: String?,
    val status: String?,
    val total_revenue: String?,
    val updated_at: String?,
    val user_id: String?,
    val voice_price: String?
) : Serializable
