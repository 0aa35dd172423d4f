package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * description 问题详情
 */
class RequestAskAiQuestionDetailTypeToken : TypeToken<Any>() {

}
