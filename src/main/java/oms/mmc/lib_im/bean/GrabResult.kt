package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 抢单返回体
 */
data class GrabResult(
    var quick_type: String? = null,
    var answers_desc: String? = null,
    var grab_type: String? = null,
    var answers_time: Int = 0,
    var surplus_time: Int = 0
): Serializable
