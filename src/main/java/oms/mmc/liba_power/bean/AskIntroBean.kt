package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * Description:提问说明数据模型
 */
data class AskIntroBean(
    val anchor_icon: String? = null,
    val describe: String? = null,
    val explain: String? = null,
    val process: String? = null,
    val question: String? = null,
    val reply: String? = null
):Serializable
