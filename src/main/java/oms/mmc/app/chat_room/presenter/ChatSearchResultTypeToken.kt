package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.ChatSearchResultBean

/**
 * Subclassing TypeToken keeps ChatSearchResultBean's type available at runtime for the converter.
 */
class ChatSearchResultTypeToken : TypeToken<ChatSearchResultBean>()
