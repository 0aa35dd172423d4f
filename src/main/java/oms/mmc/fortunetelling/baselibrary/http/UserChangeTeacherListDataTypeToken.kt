package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Keeps DataResult<List<JieMeng>> available at runtime for Gson.
 */
class UserChangeTeacherListDataTypeToken : TypeToken<DataResult<List<JieMeng>>>()
