/*
 * Holds a user's id, display name and avatar, all nullable and serializable.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class FormUser(
    val userId: String? = null,
    val userName: String? = null,
    val userAvatar: String? = null
) : Serializable
