/*
 * Coroutine cancellation handler that cancels the wrapped call and ignores the cause.
 */
package oms.mmc.liba_bzpp.model

import com.lzy.okgo.adapter.Call as AdaptedCall

class CancelOnCancellation(val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
