/*
 * Nested inside AskMainBean, so it must be Serializable too; its six string fields all default to
 * null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskMainDemo(
    val anchor_icon: String? = null,//图片
    val describe: String? = null,
    val explain: String? = null, //示范解析
    val process: String? = null,
    val question: String? = null,
    val reply: String? = null
) : Serializable
