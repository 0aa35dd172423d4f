/*
 * Serializable holder of string and boolean values, each nullable and null unless a value is
 * given.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Only is_meal and is_follow are var, so only those can change after construction.
 */
data class UserChatInfoMsg(
    val base_num: String? = null,
    val follow_num: String? = null,
    val follow_use: Boolean? = null,
    val is_connect: Boolean? = null,
    val graphic_end_at: String? = null,
    var is_meal: Boolean? = null,
    var is_follow: Boolean? = null,

) : Serializable
