/*
 * Gson type token capturing String for deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XZPPCauseDataTypeToken : TypeToken<String>()
