/*
 * Gson TypeToken for PayOrderFreeChatResponse, an import alias of ChatFreePayOrderBean, used in
 * deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatFreePayOrderBean as PayOrderFreeChatResponse
import com.google.gson.reflect.TypeToken

object RequestPayOrderFreeChatTypeToken : TypeToken<PayOrderFreeChatResponse>()
