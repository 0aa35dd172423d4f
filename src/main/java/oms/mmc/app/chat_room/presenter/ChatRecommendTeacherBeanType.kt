/*
 * Captures the full ChatRecommendTeacherBean type as a runtime Type for Gson-based response
 * parsing.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherBean

class ChatRecommendTeacherBeanType : TypeToken<ChatRecommendTeacherBean>()
