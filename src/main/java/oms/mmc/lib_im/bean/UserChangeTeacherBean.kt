/*
 * Carries one profile record made of nullable string fields and a nullable label list, and is
 * Serializable for Java object streams.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserChangeTeacherBean(
    val avatar: String?,
    val consult_num: String?,
    val id: String?,
    val introduction: String?,
    val label: List<String>?,
    val nickname: String?,
    val practice_time: String?,
    val status: String?,
    val user_id: String?
) : Serializable
