/*
 * Gson type token that tells Gson to produce a String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class WishNotifyTypeToken : TypeToken<String>()
