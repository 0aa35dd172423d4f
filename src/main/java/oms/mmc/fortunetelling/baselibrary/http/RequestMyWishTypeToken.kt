/*
 * Keeps the full generic type Response2<List<Wish_>> at runtime so Gson can deserialize it.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

object RequestMyWishTypeToken : TypeToken<Response2<List<Wish_>>>()
