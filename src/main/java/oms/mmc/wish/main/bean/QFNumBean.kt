/*
 * Pairs a status string with nested QFNumContent; both nullable, default null.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class QFNumBean(
    val content: QFNumContent? = null,
    val status: String? = null
) : Serializable
