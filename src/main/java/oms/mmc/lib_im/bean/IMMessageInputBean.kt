package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 自定义的输入消息
 */
data class IMMessageInputBean(
    val message_type: String? = null,
    val typing_status: String? = null
):Serializable
