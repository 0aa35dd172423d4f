/*
 * Pairs a status string with nested QFNotificationContent; both nullable, default null.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class QFNotificationBean(
    val content: QFNotificationContent? = null,
    val status: String? = null
) : Serializable
