/*
 * Gson type token over Any, yielding untyped maps, lists, strings and numbers.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class RequestSignResultTypeToken : TypeToken<Any>()
