/*
 * Cancels the wrapped call whenever invoked, whatever the throwable passed in.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call as AdaptedCall

class PostEvaluateCancelCallback(private val call: AdaptedCall<*>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
