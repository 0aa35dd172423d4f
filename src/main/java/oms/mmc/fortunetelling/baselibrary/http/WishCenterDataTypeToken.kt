/*
 * Gson TypeToken subclass that captures the String type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class WishCenterDataTypeToken : TypeToken<String>()
