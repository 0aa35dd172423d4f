/*
 * Opens the privacy screen for a tapped agreement link, passing 1 or 2 according to which of two
 * exact label texts was tapped.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.view.View
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import functions.TwoArgCallback

internal class PrivacyLinkClickListener : TwoArgCallback<View, String?, Unit> {
    override fun invoke(view: View, text: String?) {
        // Nothing happens if the view has no host activity or if the text matches neither label.
        view.getActivity()?.apply {
            when (text) {
                "《服务协议》" -> {
                    MsgHandler.getMsgHandler().msgClick.goToPrivacyActivity(this, 1)
                }
                "《隐私政策》" -> {
                    MsgHandler.getMsgHandler().msgClick.goToPrivacyActivity(this, 2)
                }
            }
        }
    }
}
