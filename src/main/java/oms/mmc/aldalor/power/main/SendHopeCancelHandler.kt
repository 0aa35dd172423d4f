/*
 * A function object that cancels the wrapped call whenever invoked, ignoring the throwable.
 */
package oms.mmc.aldalor.power.main

import com.lzy.okgo.adapter.Call

/**
 * 异常取消处理
 */
class SendHopeCancelHandler(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
