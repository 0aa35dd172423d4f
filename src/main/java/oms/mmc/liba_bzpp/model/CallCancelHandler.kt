/*
 * Cancels the wrapped OkGo call whenever invoked, ignoring the given cause.
 */
package oms.mmc.liba_bzpp.model

import com.lzy.okgo.adapter.Call as AdaptedCall

internal class CallCancelHandler(private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
