/*
 * Holds the device push token and passes it to the IM SDK's offline push manager once a token
 * exists and the IM user is logged in. Assigning pushToken triggers a report at once. The SDK
 * business ID is chosen by device brand, and nothing is sent for brands that match none of the
 * four checks. Failures are only logged.
 */
package oms.mmc.lib_im.push

import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import oms.mmc.lib_im.PushConfig2
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.utils.BrandUtils
import oms.mmc.util.LogUtil

object PushTokenManager {

    /**
     * Returns without doing anything when the token is empty or IM is not logged in, and nothing
     * here retries. A token set before login is therefore reported only if this is called again
     * later.
     */
    fun reportPushTokenToTIM() {
        val token = pushToken
        if (TextUtils.isEmpty(token)) {
            return
        }
        if (!TIMManager.imIsLogin) {
            return
        }
        // Stays null for a brand none of the checks match, which skips setOfflinePushConfig
        // entirely.
        var config: V2TIMOfflinePushConfig? = null
        if (BrandUtils.isBrandXiaoMi()) {
            config = V2TIMOfflinePushConfig(PushConfig2.XM_PUSH_BUZID, token)
        } else if (BrandUtils.isBrandOppo()) {
            config = V2TIMOfflinePushConfig(PushConfig2.OPPO_PUSH_BUZID, token)
        } else if (BrandUtils.isBrandVivo()) {
            config = V2TIMOfflinePushConfig(PushConfig2.VIVO_PUSH_BUZID, token)
        } else if (BrandUtils.isBrandHonor()) {
            config = V2TIMOfflinePushConfig(PushConfig2.HONOR_PUSH_BUZID, token)
        }
        if (config != null) {
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, PushConfigCallback())
        }
    }

    var pushToken: String? = null
        set(value) {
            // The field is stored before reporting so that reportPushTokenToTIM reads the new
            // value. Assigning null or an empty string just stores it.
            field = value
            reportPushTokenToTIM()
        }

    class PushConfigCallback : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String) {
            // Logs pushToken as it is when the error arrives, which may differ from the token that
            // was sent.
            LogUtil.e("TIMPushManage", "setOfflinePushConfig: onError() -> token: $pushToken, code: $code, error:$desc")
        }
    }
}
