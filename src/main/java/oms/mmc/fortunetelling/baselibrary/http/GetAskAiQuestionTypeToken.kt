package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * description 获取问题类型
 */
class GetAskAiQuestionTypeToken : TypeToken<Any>() {

}
