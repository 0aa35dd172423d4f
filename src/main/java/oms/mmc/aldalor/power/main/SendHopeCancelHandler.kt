package oms.mmc.aldalor.power.main

import adapter.AdaptedCall

/**
 * 异常取消处理
 */
class SendHopeCancelHandler(private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    /**
     * Cancels the call whatever the throwable, including null.
     */
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
