/*
 * Captures List<Teacher?>? for Gson, keeping the element type despite erasure.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.TellIndexRecommend as Teacher
import com.google.gson.reflect.TypeToken

class RequestUserTeacherListTypeToken :
    TypeToken<List<Teacher?>?>()
