/*
 * Subclassing TypeToken keeps ChatRankListBean's type available at runtime for the converter.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.ChatRankListBean

class ChatRankListTypeToken : TypeToken<ChatRankListBean>()
