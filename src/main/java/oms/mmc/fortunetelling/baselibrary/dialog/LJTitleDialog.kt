/*
 * Shows a centered confirm/cancel popup built on XPopup's CenterPopupView, with a tip line, a
 * message body and two buttons whose labels default to string resources. onCreate binds the texts
 * and hides the tip when it is empty, and showNow wraps this instance in an XPopup builder that
 * applies the outside-touch and back-press flags. Both buttons go to enterCallback with true for
 * confirm and false for cancel. The callback also gets the dialog, so the caller decides when it
 * closes.
 */
package oms.mmc.fortunetelling.baselibrary.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

class LJTitleDialog(context: Context,
                    val msg: String?,
                    val enterCallback: ((Boolean, LJTitleDialog) -> Unit)? = null,
                    val noMsg:String? = getStringForResExt(R.string.lj_base_dialog_cancel),
                    val yesMsg:String? = getStringForResExt(R.string.lj_base_dialog_confirm),
                    val isOnTouchOutsideClose:Boolean = true,
                    val isCanCancel:Boolean = true,
                    val tip:String? = getStringForResExt(R.string.lj_base_dialog_tip)): CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.lj_base_dialog_title
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.vTvConfirm)?.text = yesMsg
        findViewById<TextView>(R.id.vTvCancel)?.text = noMsg
        findViewById<TextView>(R.id.vTvTip)?.text = tip
        findViewById<TextView>(R.id.vTvContent)?.text = msg

        findViewById<TextView>(R.id.vTvNo)?.apply {
            if (noMsg.isNullOrEmpty()){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
            }
        }


        findViewById<TextView>(R.id.vTvTip)?.apply {
            // tip defaults to a resource string, so it is hidden only when a caller passes null or
            // an empty string.
            if (tip.isNullOrEmpty()){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
            }
        }

        // Without a callback the dialog closes itself
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            // invoke returns Unit, never null, so dismiss() runs only when enterCallback is null;
            // a given callback must dismiss the dialog it receives itself.
            enterCallback?.invoke(true,this)?: dismiss()
        }

        findViewById<View>(R.id.vTvCancel).dealClickExt {
            enterCallback?.invoke(false,this)?: dismiss()
        }
    }


    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(isOnTouchOutsideClose)
            .dismissOnBackPressed(isCanCancel)
            .asCustom(this)
            .show()
    }


}
