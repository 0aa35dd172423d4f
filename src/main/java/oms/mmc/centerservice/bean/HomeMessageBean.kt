/*
 * Holds an optional list of messages with an unread value kept as a String. Both default to null,
 * so HomeMessageBean() needs no arguments.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class HomeMessageBean(
    val list: List<HomeMessageData>? = null,
    val unread: String? = null
) : Serializable
