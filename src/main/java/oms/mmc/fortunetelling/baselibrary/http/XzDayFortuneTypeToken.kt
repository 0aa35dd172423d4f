/*
 * Gson type token whose captured generic argument is String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XzDayFortuneTypeToken : TypeToken<String>()
