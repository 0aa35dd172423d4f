/*
 * Gson type token whose generic argument is fixed to String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class VipCenterDataNewTypeToken : TypeToken<String>()
