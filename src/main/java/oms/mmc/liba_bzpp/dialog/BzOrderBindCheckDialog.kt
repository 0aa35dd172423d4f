/*
 * Shows a fixed-layout popup capped at 310dp wide, whose close, cancel and confirm buttons all do
 * the same thing: dismiss it without any other effect.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.liba_bzpp.R

class BzOrderBindCheckDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_order_bind_check
    }

    override fun getMaxWidth(): Int {
        return 310f.dp2pxExt()
    }

    override fun onCreate() {
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvCancel).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            dismiss()
        }
    }
}
