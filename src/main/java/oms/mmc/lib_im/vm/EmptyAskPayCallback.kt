/*
 * A do-nothing ask-pay callback for callers that ignore the outcome.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.bean.AskPayAllBean

object EmptyAskPayCallback : (Boolean, AskPayAllBean?, String?) -> Unit {
    override fun invoke(p1: Boolean, p2: AskPayAllBean?, p3: String?) {
    }
}
