package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * @className UserHotQuestionTypeToken
 **/
class UserHotQuestionTypeToken : TypeToken<Any>()
