/*
 * Gson type token with String as its captured type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class WishRankingTypeToken : TypeToken<String>()
