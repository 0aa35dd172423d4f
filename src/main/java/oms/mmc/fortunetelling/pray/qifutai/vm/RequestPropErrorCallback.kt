package oms.mmc.fortunetelling.pray.qifutai.vm

import p8.c_2

// 协程取消时取消网络请求
class RequestPropErrorCallback(private val call: c_2) : (Throwable?) -> Unit {
    /**
     * The call is cancelled whatever the cause, even when it is null.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
