/*
 * Gson TypeToken for QuickQuestionTeacherResultResponse, an import alias of
 * ChatFreeQuestionTeacherBean, which describes that type at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatFreeQuestionTeacherBean as QuickQuestionTeacherResultResponse
import com.google.gson.reflect.TypeToken

object RequestQuickQuestionTeacherTypeToken : TypeToken<QuickQuestionTeacherResultResponse>()
