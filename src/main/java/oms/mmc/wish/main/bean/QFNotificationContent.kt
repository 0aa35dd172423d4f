/*
 * Wraps a nullable list of QFNotificationData; null and empty lists are distinct.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class QFNotificationContent(
    val data: List<QFNotificationData>? = null
) : Serializable
