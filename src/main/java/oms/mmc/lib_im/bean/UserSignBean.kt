package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * UserSign is Parcelable, not Serializable, so serializing this bean with a non-null data fails.
 */
data class UserSignBean(
    val msg: String? = null,
    val code: String? = null,
    val data: UserSign? = null
) : Serializable
