package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * @Description 语音通话额外数据
 */
data class AudioCallExtra(var freeTime: Int = 0) : Serializable
