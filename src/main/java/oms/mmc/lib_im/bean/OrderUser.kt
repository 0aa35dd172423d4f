/*
 * Carries a user's id, nickname and avatar, each nullable and null by default.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class OrderUser(val user_id: String? = null, val nickname: String? = null, val avatar: String? = null) : Serializable
