package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * UserSign is both Parcelable and Serializable, so this bean serializes with its data.
 */
data class UserSignBean(
    val msg: String? = null,
    val code: String? = null,
    val data: UserSign? = null
) : Serializable
