package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * @className UserRecommendTeacherTypeToken
 **/
class UserRecommendTeacherTypeToken : TypeToken<Any>()
