package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 连接会话剩余时间
 */
data class TimeBalance(
    var room_id: String? = null,
    var has_connect_time: Int = 0,
) : Serializable
