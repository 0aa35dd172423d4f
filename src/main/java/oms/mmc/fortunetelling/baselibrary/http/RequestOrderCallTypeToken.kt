/*
 * Singleton Gson TypeToken that gives the runtime type OrderCallResponse for deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

object RequestOrderCallTypeToken : TypeToken<OrderCallResponse>()
