package oms.mmc.lib_im.push

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * Holds the id only for a successful "register" command.
 */
class XiaomiMsgReceiver : PushMessageReceiver() {

    private var regId: String? = null

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        val command = message?.command
        val arguments = message?.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        if ("register" == command) {
            if (message?.resultCode == 0L) {
                regId = cmdArg1
            }
        }
        val responseString = "XiaomiMsgReceiver.onReceive(): mRegId: $regId"
        // Runs for every command result, but only a known id is stored, so a failed register
        // keeps the earlier one.
        regId?.let { PushTokenManager.pushToken = it }
    }

}
