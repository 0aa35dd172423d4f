/*
 * Gson type token that captures Any? as its type argument.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class RequestToolXingZuoType : TypeToken<Any?>()
