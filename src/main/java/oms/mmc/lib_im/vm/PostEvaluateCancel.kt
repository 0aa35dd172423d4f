/*
 * Cancels the held OkGo call when invoked and ignores the throwable.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call as AdaptedCall

class PostEvaluateCancel(private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
