package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * @className UserMealDataTypeToken
 **/
class UserMealDataTypeToken : TypeToken<Any>()
