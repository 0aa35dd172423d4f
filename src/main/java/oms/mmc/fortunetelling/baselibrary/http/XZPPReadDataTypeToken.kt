/*
 * Gson type token that pins the generic type to String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XZPPReadDataTypeToken : TypeToken<String>()
