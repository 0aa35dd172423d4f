/*
 * Gson type token that pins the deserialization type to String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class VipCenterSaleCardDataTypeToken : TypeToken<String>()
