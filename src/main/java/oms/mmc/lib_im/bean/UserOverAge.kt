/*
 * Serializable holder for a user id and a nullable connect-time integer; every field defaults to
 * null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserOverAge(
    val user_id: String? = null,// 被限制时长的用户id
    var has_connect_time: Int? = null// 接通时长
): Serializable
