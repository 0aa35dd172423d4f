/*
 * Gson type token whose captured type is String, for parsing responses.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class AldaLorTypeToken : TypeToken<String>()
