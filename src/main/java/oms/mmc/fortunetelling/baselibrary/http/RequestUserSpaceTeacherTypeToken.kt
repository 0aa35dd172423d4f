package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type TeacherSpace? at runtime for Gson parsing.
 */
class RequestUserSpaceTeacherTypeToken :
    TypeToken<TeacherSpace?>()
