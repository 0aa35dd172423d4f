/*
 * Forwards a failure message to the ask-pay callback as false, no bean, and that message.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.bean.AskPayAllBean

class AskPayAllErrorCallback(
        private val callback: (Boolean, AskPayAllBean?, String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        callback.invoke(false, null, result)
    }
}
