/*
 * Serializable holder of an optional notice message, a user name and four path strings, each
 * defaulting to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class OnlineMiniProBean(
    val noticeMsg: String? = null,
    val user_name: String? = null,
    val path_guanzhu: String? = null,
    val path_xiaozhuli: String? = null,
    val path_wechat: String? = null,
    val path_add_teacher_wechat: String? = null
) : Serializable
