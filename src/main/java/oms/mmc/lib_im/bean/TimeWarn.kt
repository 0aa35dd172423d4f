package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 时间快用完提示：
 */
data class TimeWarn(
    var room_id: String? = null,
    var msg: String? = null,
    ) : Serializable
