package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the caller's T; reified, so the concrete type (not the type variable) is captured.
 */
inline fun <reified T> PlusNetManagerRequestTrendsDetailHttpModelExt1(): TypeToken<T> = object : TypeToken<T>() {}
