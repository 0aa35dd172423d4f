package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserSpaceTeacherBean

/**
 * Subclassing keeps BaseDataBean<UserSpaceTeacherBean> past erasure, so the converter builds the
 * nested bean.
 */
class UserSpaceTeacherTypeToken: TypeToken<BaseDataBean<UserSpaceTeacherBean>>()
