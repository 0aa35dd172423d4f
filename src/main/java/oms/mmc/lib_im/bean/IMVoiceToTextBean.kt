package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 语音转文字数据
 */
data class IMVoiceToTextBean(val content: String? = null) : Serializable
