/*
 * Wraps a response's msg and code strings around an optional ImUserInfo payload.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class ImUserInfoBean(
    val msg: String? = null,
    val code: String? = null,
    val data: ImUserInfo? = null
) : Serializable
