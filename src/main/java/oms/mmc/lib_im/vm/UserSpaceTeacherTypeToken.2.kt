package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserSpaceTeacherBean

/**
 * Subclass exists so Gson can read the full generic type at runtime.
 */
class UserSpaceTeacherTypeToken : TypeToken<BaseDataBean<UserSpaceTeacherBean>>()
