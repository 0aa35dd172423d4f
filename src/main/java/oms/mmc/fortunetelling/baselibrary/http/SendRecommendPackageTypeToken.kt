/*
 * Gson type token giving String as the type to deserialize.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SendRecommendPackageTypeToken : TypeToken<String>()
