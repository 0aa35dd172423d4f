/*
 * Gson type token that records String as the target type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XZPPZXDataTypeToken : TypeToken<String>()
