package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken fixed to Any, naming no type narrower than Object.
 */
class RequestUserAskMainDataTypeToken : TypeToken<Any>()
