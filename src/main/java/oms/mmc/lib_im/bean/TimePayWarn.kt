package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 聊天时间快用完提示
 */
data class TimePayWarn(
    var room_id: String? = null,
    var notice_time: Int = 0, // 多久后结束通话
    var default_product: String? = null, // 默认商品id
) : Serializable
