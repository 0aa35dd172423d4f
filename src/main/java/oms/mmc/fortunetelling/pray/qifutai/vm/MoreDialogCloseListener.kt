/*
 * A click handler that closes the given score dialog and then logs an analytics event. The clicked
 * view is not used.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.view.View
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog

class MoreDialogCloseListener(
    private val scoreDialog: BaseDialog
) : (View?) -> Unit {
    override fun invoke(it: View?) {
        scoreDialog.dismiss()
        EventTagUtils.onEvent("祈福台_顶部_福币_解说确认：v1024_qifutai_fubi_jeishuo")
    }
}
