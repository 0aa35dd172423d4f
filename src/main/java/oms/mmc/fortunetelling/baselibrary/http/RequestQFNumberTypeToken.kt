/*
 * Keeps the generic type Response2<QFNumberResult> at runtime so Gson can deserialize it.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

object RequestQFNumberTypeToken : TypeToken<Response2<QFNumberResult>>()
