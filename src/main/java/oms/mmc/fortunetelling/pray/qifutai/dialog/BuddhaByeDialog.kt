/*
 * Centred 310 dp confirmation popup that shows a message built from the god's name. Cancel just
 * dismisses it. The send button hands the popup itself to the caller's callback and leaves any
 * dismissal to that callback. showNow wraps the view in an XPopup builder with default options and
 * shows it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import oms.mmc.dramevex.plug.R

class BuddhaByeDialog(context: Context, val godName: String?, val clickCallback: (CenterPopupView) -> Unit) : CenterPopupView(
        context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_buddha_bye
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        super.onCreate()
        val vBtnSend = findViewById<Button>(R.id.vBtnSend)
        val vBtnCancel = findViewById<Button>(R.id.vBtnCancel)
        val vTvContent = findViewById<TextView>(R.id.vTvContent)

        vTvContent?.text = getStringForResExt(R.string.qifu_back_text1, godName)

        vBtnCancel.dealClickExt {
            dismiss()
        }
        vBtnSend.dealClickExt {
            // Send does not dismiss the popup. The callback receives this popup so it can close it
            // after its own work.
            clickCallback.invoke(this)
        }
    }

    override fun showNow() {
        XPopup.Builder(context)
                .asCustom(this)
                .show()
    }
}
