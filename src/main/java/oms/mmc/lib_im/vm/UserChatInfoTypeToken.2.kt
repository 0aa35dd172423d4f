package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserChatInfoBean

/**
 * Captures the generic response type at runtime so Gson can deserialize nested beans.
 */
class UserChatInfoTypeToken : TypeToken<BaseDataBean<UserChatInfoBean?>?>()
