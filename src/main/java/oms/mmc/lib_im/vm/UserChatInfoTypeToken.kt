package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserChatInfoBean

/**
 * Keeps BaseDataBean<UserChatInfoBean> available at runtime for the chat info converter.
 */
class UserChatInfoTypeToken : TypeToken<BaseDataBean<UserChatInfoBean>>()
