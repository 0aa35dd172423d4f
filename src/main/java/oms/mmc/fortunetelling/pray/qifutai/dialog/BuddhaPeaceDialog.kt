/*
 * Shows a full-screen popup whose only way out is the vBtnFinish button, which dismisses the popup
 * and then calls finishCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.dramevex.plug.R

class BuddhaPeaceDialog(
    context: Context,
    val finishCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_qf_dialog_buddha_peace
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.vBtnFinish).dealClickExt {
            dismissWith {
                finishCallback.invoke()
            }
        }
    }


    /**
     * Outside touches and the back key are both disabled, so finishCallback can be reached only
     * through vBtnFinish.
     */
    override fun showNow() {
        super.showNow()
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
