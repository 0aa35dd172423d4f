/*
 * Cancellation callback that cancels its wrapped OkGo call and ignores the cause.
 */
package oms.mmc.liba_bzpp.model

import com.lzy.okgo.adapter.Call as AdaptedCall

class ShopOrderCancelHandler(private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
