package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<Teacher?>? at runtime for Gson parsing of the list.
 */
class RequestUserTeacherListTypeToken :
    TypeToken<List<Teacher?>?>()
