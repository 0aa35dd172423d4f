/*
 * Wraps one optional card value, null by default, in a class marked Serializable.
 */
package oms.mmc.app.chat_room.bean

import java.io.Serializable

import oms.mmc.centerservice.bean.MoreUtilData

class ChatMainResBean(
    val wendashi_card: MoreUtilData? = null
) : Serializable {
}
