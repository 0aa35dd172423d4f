/*
 * Serializable user record: anchor and user ids, nickname, avatar, all nullable.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class User(
    val anchor_id:String?=null,
    val anchor_user_id:String?=null,
    val user_id:String?=null,
    val nickname:String?=null,
    val avatar:String?=null
):Serializable
