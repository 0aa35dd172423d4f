/*
 * Gson type token that names String as the parse result.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XZPPMoneyDataTypeToken : TypeToken<String>()
