package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken fixed to Any, so it names no narrower target type.
 */
class RequestUserAgreementTypeToken : TypeToken<Any>()
