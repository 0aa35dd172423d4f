/*
 * Anchor identity fields, all defaulting to null so any may be omitted.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class Anchor(
    val anchor_id: String? = null,
    val anchor_user_id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null
) : Serializable
