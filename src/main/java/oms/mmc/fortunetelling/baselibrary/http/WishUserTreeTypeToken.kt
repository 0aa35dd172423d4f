/*
 * Gson type token that fixes String as the target type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class WishUserTreeTypeToken : TypeToken<String>()
