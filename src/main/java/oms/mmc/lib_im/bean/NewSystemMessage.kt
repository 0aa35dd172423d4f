package oms.mmc.lib_im.bean

/**
 * 新的系统消息
 */
data class NewSystemMessage(
    var isBigMode: Boolean?,
    var message: SystemMessage? = null,
    var unReadCount: Int = 0,
)
