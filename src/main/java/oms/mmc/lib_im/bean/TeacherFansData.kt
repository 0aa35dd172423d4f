/*
 * Nullable fan profile fields, serializable as a whole.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherFansData(
    val age_tag: String? = null,
    val avatar: String? = null,
    val gender: String? = null,
    val nickname: String? = null,
    val user_id: String? = null
) : Serializable {
    /**
     * Only gender exactly "1" counts as male; null or anything else gives false.
     */
    fun isMale(): Boolean {
        return gender == "1"
    }
}
