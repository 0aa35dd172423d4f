/*
 * Captures the nullable TeacherSpace type so Gson can deserialize it.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.UserSpaceTeacherBean as TeacherSpace
import com.google.gson.reflect.TypeToken

class RequestUserSpaceTeacherTypeToken :
    TypeToken<TeacherSpace?>()
