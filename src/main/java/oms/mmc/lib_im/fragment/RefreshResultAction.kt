/*
 * Ends the layout's refresh with the given success flag, then shows the message as a toast.
 */
package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class RefreshResultAction(private val refreshLayout: RefreshLayout) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        refreshLayout.finishRefresh(success)
        message.showToastExt()
    }
}
