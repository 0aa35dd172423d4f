package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken over Any, so it carries no specific element type.
 */
class RequestUserAskQuestionDetailTypeToken : TypeToken<Any>()
