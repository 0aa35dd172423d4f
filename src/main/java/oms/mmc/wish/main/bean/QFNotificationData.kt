/*
 * One notification entry with nullable content and id strings, default null.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class QFNotificationData(
    val content: String? = null,
    val id: String? = null
) : Serializable
