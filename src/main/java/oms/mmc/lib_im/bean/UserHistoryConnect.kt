package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 历史的聊天用户
 */
data class UserHistoryConnect(
    val id: String? = null,
    val anchor_user_id: String? = null,
    val nickname:String? = null,
    val avatar:String? = null,
    val introduction:String? = null,
    val status: String? = null,
    val label: List<String>? = null,

) : Serializable
