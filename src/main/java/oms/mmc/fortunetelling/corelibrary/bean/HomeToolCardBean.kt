/*
 * Wraps a tool card response: a code, a message and its payload, each nullable.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeToolCardBean(
        val code : String? = null,
        /** 数据 */
        val data: HomeToolCardData? = null,
        /** 消息 */
        val msg: String? = null
)  : Serializable
