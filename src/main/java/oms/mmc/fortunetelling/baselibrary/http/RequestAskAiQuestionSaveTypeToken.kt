package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * description 提交问题
 */
class RequestAskAiQuestionSaveTypeToken : TypeToken<Any>() {

}
