/*
 * Holds a WeChat number, code URL and description, Serializable for passing around.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class WeChatBean(
    val weChatNum: String?,
    val weChatCodeUrl: String?,
    val weChatDes: String?
): Serializable
