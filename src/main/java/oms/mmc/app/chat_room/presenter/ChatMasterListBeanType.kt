package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.ChatMasterListBean

/**
 * 通过继承保留泛型参数类型，供Gson解析使用。
 */
class ChatMasterListBeanType : TypeToken<ChatMasterListBean>()
