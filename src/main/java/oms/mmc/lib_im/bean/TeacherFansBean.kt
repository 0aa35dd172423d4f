/*
 * Serializable holder for an optional TeacherFansData list and a String total.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherFansBean(
    val list: List<TeacherFansData>? = null,
    val total: String? = null,
):Serializable
