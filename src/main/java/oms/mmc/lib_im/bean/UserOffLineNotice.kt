/*
 * Serializable holder for a single nullable, mutable room_id field; every field defaults to null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserOffLineNotice(
    var room_id: String? = null
) : Serializable
