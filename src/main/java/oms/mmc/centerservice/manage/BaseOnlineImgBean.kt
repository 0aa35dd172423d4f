/*
 * Serializable value of three optional strings (imgUrl, title and action), each defaulting to
 * null.
 */
package oms.mmc.centerservice.manage

import java.io.Serializable

data class BaseOnlineImgBean(
    val imgUrl: String? = null,
    val title: String? = null,
    val action: String? = null,
) : Serializable {
}
