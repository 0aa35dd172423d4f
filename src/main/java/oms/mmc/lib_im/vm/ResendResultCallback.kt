/*
 * Routes a resend result. Code 0 refreshes that message by its ID, and any other code goes to the
 * view model's send-result handler together with the description.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMMessage

class ResendResultCallback(private val vm: IMChatRoomVM) : (Int, V2TIMMessage, String?) -> Unit {
    override fun invoke(code: Int, message: V2TIMMessage, desc: String?) {
        if (code == 0) {
            vm.refreshMessage(message.msgID)
        } else {
            vm.handleSendResult(code, message, desc)
        }
    }
}
