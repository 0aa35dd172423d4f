/*
 * Gson type token that records String for reflective type lookup.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class VipCenterDataTypeToken : TypeToken<String>()
