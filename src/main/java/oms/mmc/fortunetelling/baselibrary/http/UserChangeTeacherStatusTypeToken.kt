package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Keeps DataResult<UserChangeTeacherStatus> available at runtime for Gson.
 */
class UserChangeTeacherStatusTypeToken : TypeToken<DataResult<UserChangeTeacherStatus>>()
