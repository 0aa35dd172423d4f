/*
 * Wraps an OkGo Call as a completion callback that cancels it, ignoring the cause.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.adapter.Call

/**
 * 取消请求
 */
class AskAiQuestionListCancelHandler(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
