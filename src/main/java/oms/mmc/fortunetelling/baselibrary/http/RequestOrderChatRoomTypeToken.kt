/*
 * Gson TypeToken for OrderChatRoomResponse, an import alias of ChatOrderRoomBean, used in
 * deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatOrderRoomBean as OrderChatRoomResponse
import com.google.gson.reflect.TypeToken

object RequestOrderChatRoomTypeToken : TypeToken<OrderChatRoomResponse>()
