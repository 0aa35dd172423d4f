package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 用户信息
 */
data class ImUserInfo(
    val id: String? = null,
    val account: String? = null,
    val phone: String? = null,
    val is_h5_user: String? = null,
    val email: String? = null,
    val user_center_id: String? = null,
    val register_time: String? = null,
    val register_app_id: String? = null,
    val user_id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: String? = null,
    val birthday: String? = null,
    val realname: String? = null,
    val province: String? = null,
    val city: String? = null,
    val area: String? = null,
    val birth_province: String? = null,
    val birth_city: String? = null,
    val birth_area: String? = null,
    val birtlast_login_timeh_area: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val score: String? = null,
    val vip: Boolean? = null,
    val type: String? = null,
    val app_id: String? = null,
    val status: String? = null,
    val anchor: ImUserInfoAnchor? = null
) : Serializable
