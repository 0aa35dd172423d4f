/*
 * Serializable pair of optional read-state flags, both null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class OnlineMessageReadBean(
    val teacher_is_show_read: Boolean? = null,
    val user_is_show_read: Boolean? = null
) : Serializable
