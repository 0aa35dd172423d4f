/*
 * Gson TypeToken for TeacherListResponse, an import alias of ChatRecommendTeacherBean, used in
 * deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.app.chat_room.bean.ChatRecommendTeacherBean as TeacherListResponse
import com.google.gson.reflect.TypeToken

object RequestRecommendTeacherTypeToken : TypeToken<TeacherListResponse>()
