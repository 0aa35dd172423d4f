package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import tc.f_2

internal class RefreshResultAction(private val refreshLayout: f_2) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        // Stops the refresh animation first; the message, possibly null, is then passed to
        // showToastExt.
        refreshLayout.finishRefresh(success)
        message.showToastExt()
    }
}
