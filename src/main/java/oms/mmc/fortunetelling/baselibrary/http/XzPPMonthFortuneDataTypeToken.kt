/*
 * Gson type token that captures String for Gson parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class XzPPMonthFortuneDataTypeToken : TypeToken<String>()
