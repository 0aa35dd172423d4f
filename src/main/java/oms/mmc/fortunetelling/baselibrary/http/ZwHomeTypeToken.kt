/*
 * Gson type token that pins the parsed result to String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class ZwHomeTypeToken : TypeToken<String>()
