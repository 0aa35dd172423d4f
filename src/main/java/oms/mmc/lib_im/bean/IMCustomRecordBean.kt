/*
 * A serializable record holding name, gender, birthday and a nullable defaultHour flag.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * No field has a default here, so all four arguments must be passed, though any of them may be
 * null.
 */
data class IMCustomRecordBean (
    val name: String?,
    val gender: String?,
    val birthday: String?,
    val defaultHour: Boolean?
) : Serializable
