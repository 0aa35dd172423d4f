/*
 * Keeps the generic type Response2<QFNotifyResult> at runtime so Gson can deserialize it.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

object RequestQFNotifyTypeToken : TypeToken<Response2<QFNotifyResult>>()
