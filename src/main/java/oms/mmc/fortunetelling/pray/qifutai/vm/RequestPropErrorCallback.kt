/*
 * Completion handler that cancels the given OkGo call for any cause, including null.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import com.lzy.okgo.adapter.Call

// 协程取消时取消网络请求
class RequestPropErrorCallback(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
