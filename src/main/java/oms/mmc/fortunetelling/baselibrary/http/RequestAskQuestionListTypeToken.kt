package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * description 问题列表
 */
class RequestAskQuestionListTypeToken : TypeToken<Any>() {

}
