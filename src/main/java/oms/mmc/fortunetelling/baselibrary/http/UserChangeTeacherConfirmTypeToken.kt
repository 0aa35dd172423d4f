/*
 * Gives Gson the full generic type DataResult<Boolean>, captured by subclassing TypeToken.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as DataResult
import com.google.gson.reflect.TypeToken

class UserChangeTeacherConfirmTypeToken : TypeToken<DataResult<Boolean>>()
