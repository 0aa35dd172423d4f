/*
 * Gson TypeToken for QuickQuestionResultResponse, an import alias of ChatQuickQuestionBean, which
 * describes that type at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatQuickQuestionBean as QuickQuestionResultResponse
import com.google.gson.reflect.TypeToken

object RequestQuickQuestionTypeToken : TypeToken<QuickQuestionResultResponse>()
