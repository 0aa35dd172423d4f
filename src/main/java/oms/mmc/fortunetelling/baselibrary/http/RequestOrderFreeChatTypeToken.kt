/*
 * Gson TypeToken for OrderFreeChatResponse, an import alias of ChatOrderFreeBean, used in
 * deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatOrderFreeBean as OrderFreeChatResponse
import com.google.gson.reflect.TypeToken

object RequestOrderFreeChatTypeToken : TypeToken<OrderFreeChatResponse>()
