/*
 * Gson type token that captures String as the parsed type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XZPPSvgTypeToken : TypeToken<String>()
