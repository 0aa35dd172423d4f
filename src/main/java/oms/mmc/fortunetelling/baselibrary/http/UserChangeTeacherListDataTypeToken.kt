/*
 * Captures DataResult<List<JieMeng>> in a Gson TypeToken subclass, so the list's element type
 * survives erasure when parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as DataResult
import oms.mmc.lib_im.bean.UserChangeTeacherBean as JieMeng
import com.google.gson.reflect.TypeToken

class UserChangeTeacherListDataTypeToken : TypeToken<DataResult<List<JieMeng>>>()
