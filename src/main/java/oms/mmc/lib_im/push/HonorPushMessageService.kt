/*
 * Receives new Honor push tokens, logs each one and stores it, possibly null, in
 * PushTokenManager.pushToken.
 */
package oms.mmc.lib_im.push

import com.hihonor.push.sdk.HonorMessageService

import oms.mmc.centerservice.util.LoggerUtils

class HonorPushMessageService : HonorMessageService() {
    override fun onNewToken(token: String?) {
        LoggerUtils.printlnI("TIMPushManage", "HONOR_PUSH: onNewToken(): $token")
        //保存新Token
        PushTokenManager.pushToken = token
    }
}
