/*
 * Serializable wrapper in which a required code and message accompany a payload that may be null.
 */
package oms.mmc.liba_power.tarot.bean

import java.io.Serializable

data class TarotListBean(
    val code: Int,
    val data: TarotListData?,
    val message: String
) : Serializable
