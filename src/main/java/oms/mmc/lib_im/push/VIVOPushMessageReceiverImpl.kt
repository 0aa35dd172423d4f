/*
 * Handles the vivo push SDK's regId callback. After the superclass has handled it, a non-null
 * regId is stored in PushTokenManager.pushToken; a null one leaves the stored token unchanged.
 */
package oms.mmc.lib_im.push

import android.content.Context
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VIVOPushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    /**
     * vivo推送平台SDK初始化RegID
     *
     * @param context 应用的上下文
     * @param regId   注册ID
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        super.onReceiveRegId(context, regId)
        val responseText = "VIVOPushMessageReceiver.onReceiveRegId() -> regId:$regId"
        if (regId == null) return
        PushTokenManager.pushToken = regId
    }
}
