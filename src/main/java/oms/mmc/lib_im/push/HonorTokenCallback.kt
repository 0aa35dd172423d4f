/*
 * Handles the result of an Honor push token request: a failure is only logged with its code and
 * text, and a success stores the token in PushTokenManager.pushToken.
 */
package oms.mmc.lib_im.push

import android.text.TextUtils
import com.hihonor.push.sdk.HonorPushCallback
import oms.mmc.centerservice.util.LoggerUtils

class HonorTokenCallback : HonorPushCallback<String> {
    override fun onFailure(errorCode: Int, errorString: String) {
        LoggerUtils.printlnE(TIMPushManage.LOG_TAG, "HONOR_PUSH：errorCode:$errorCode, errorString:$errorString")
    }

    override fun onSuccess(pushToken: String) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "HONOR_PUSH: get token:$pushToken")
        // An empty token is skipped, so it never replaces a token that is already stored.
        if (!TextUtils.isEmpty(pushToken)) PushTokenManager.pushToken = pushToken
    }
}
