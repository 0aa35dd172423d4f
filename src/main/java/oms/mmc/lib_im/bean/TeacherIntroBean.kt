/*
 * Wraps one teacher profile with a response code and message; every field may be null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherIntroBean(
        val code: String? = null,
        val msg: String? = null,
        val data: TeacherIntro? = null,
) : Serializable
