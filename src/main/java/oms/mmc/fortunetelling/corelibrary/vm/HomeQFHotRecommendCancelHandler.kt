/*
 * Calls cancel on the held OkGo call whenever the cancellation callback fires.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.adapter.Call

// 协程取消时取消对应的请求
private class HomeQFHotRecommendCancelHandler(val call: Call<*>) :
    (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        call.cancel()
    }
}
