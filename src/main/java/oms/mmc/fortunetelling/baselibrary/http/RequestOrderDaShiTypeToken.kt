/*
 * Gson TypeToken for OrderDaShiResponse, an import alias of ChatDaShiOrderBean, used in
 * deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatDaShiOrderBean as OrderDaShiResponse
import com.google.gson.reflect.TypeToken

object RequestOrderDaShiTypeToken : TypeToken<OrderDaShiResponse>()
