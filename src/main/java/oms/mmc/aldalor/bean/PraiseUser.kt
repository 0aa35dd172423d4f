package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * 限时点赞接口点赞用户列表
 */
data class PraiseUser(
        val avatar: String? = null,
        val device_id: String? = null,
        val user_id: String? = null
) : Serializable
