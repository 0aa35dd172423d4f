/*
 * Gson type token whose reflected target type is String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XZPPLoveDataTypeToken : TypeToken<String>()
