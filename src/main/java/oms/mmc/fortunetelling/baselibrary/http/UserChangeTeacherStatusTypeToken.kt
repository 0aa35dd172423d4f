/*
 * Captures DataResult<UserChangeTeacherStatus> in a Gson TypeToken subclass, so Gson can parse
 * that wrapped status object despite erasure.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as DataResult
import oms.mmc.lib_im.bean.UserChangeTeacherStatusBean as UserChangeTeacherStatus
import com.google.gson.reflect.TypeToken

class UserChangeTeacherStatusTypeToken : TypeToken<DataResult<UserChangeTeacherStatus>>()
