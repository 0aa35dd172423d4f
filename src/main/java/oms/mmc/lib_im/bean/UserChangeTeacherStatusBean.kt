/*
 * Holds a single nullable is_service string and is Serializable as a whole.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserChangeTeacherStatusBean(
    val is_service: String?
) : Serializable
