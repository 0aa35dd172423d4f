package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 用户空间-老师
 */
data class UserSpaceTeacherBean(
    val avatar: String? = null,
    val consult_num: String? = null,
    val consult_time: String? = null,
    val free_mike_time: String? = null,
    val has_first_free: String? = null,
    val has_free_mike: String? = null,
    val id: String? = null,
    val introduction: String? = null,
    val label: List<String>? = null,
    val mike_num: String? = null,
    val mike_price: String? = null,
    val mike_time: String? = null,
    val nickname: String? = null,
    val practice_time: String? = null,
    val status: String? = null,
    val user_id: String? = null
) : Serializable
