/*
 * Shows a centered confirmation popup, at most 310 dp wide, that fills its layout with the name,
 * the title and an avatar chosen by isMan from the constructor. Close and cancel only dismiss it.
 * Confirm hands the popup itself to enterCallback and does not dismiss, so the caller decides when
 * it closes. showNow turns off dismissal by outside touch and by the back key, leaving the buttons
 * as the only way out.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

class BzOrderBindDialog(
    context: Context,
    val title: String,
    val name: String,
    val isMan: Boolean,
    val enterCallback: (CenterPopupView) -> Unit
) : CenterPopupView(context) {
    /**
     * Caps the width rather than fixing it, so narrower content keeps its own size.
     */
    override fun getMaxWidth(): Int {
        return dp2pxExt(310F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_order_bind
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.vTvUserName)?.let { v ->
            v.text = name
        }
        // An empty title falls back to the string resource, and any non-empty title is shown as it
        // is.
        findViewById<TextView>(R.id.vTvLeftTitle)?.let { v ->
            v.text = title.ifEmpty { getStringForResExt(R.string.lj_service_bazibaogaofenxi) }
        }
        findViewById<ImageView>(R.id.vTvUserIcon)?.let { v ->
            v.setImageResource(if (isMan) R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)
        }
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvCancel).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            enterCallback.invoke(this)
        }
    }

    override fun showNow() {
        Popup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
