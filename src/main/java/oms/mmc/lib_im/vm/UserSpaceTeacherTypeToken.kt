/*
 * Captures the full nullable generic type of the teacher-page response for Gson parsing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserSpaceTeacherBean

class UserSpaceTeacherTypeToken : TypeToken<BaseDataBean<UserSpaceTeacherBean?>?>()
