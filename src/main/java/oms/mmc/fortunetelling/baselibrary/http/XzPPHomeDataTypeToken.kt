/*
 * Gson type token that fixes String as the deserialization target.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XzPPHomeDataTypeToken : TypeToken<String>()
