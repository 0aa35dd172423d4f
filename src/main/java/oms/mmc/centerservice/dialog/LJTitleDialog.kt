/*
 * Shows a centered 310 dp confirm dialog with a tip line, a message, and confirm and cancel
 * buttons. onCreate fills the texts, hides cancel when isOnlyShowYes is set, and routes each
 * button to enterCallback with true for confirm or false for cancel, passing the dialog itself.
 * Without a callback, either button just dismisses. showNow applies the outside-touch and
 * back-press options and shows the popup.
 */
package oms.mmc.centerservice.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt

/**
 * 统一的带 `title` 的弹窗 dialog
 * */
class LJTitleDialog(
    context: Context,
    val msg: String?,
    val enterCallback: ((Boolean, LJTitleDialog) -> Unit)? = null,
    val noMsg: String? = R.string.lj_base_dialog_cancel.getStringForResExt(),
    val yesMsg: String? = R.string.lj_base_dialog_confirm.getStringForResExt(),
    val isOnTouchOutsideClose: Boolean = true,
    val isCanCancel: Boolean = true,
    val tip: String? = R.string.lj_base_dialog_tip.getStringForResExt(),
    val isOnlyShowYes: Boolean = false,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_base_dialog_title
    }

    override fun getPopupWidth(): Int {
        return 310f.dp2pxExt()
    }

    override fun onCreate() {
        // Constructor defaults only apply when an argument is omitted, so the button labels fall
        // back to the string resources again when a caller passes null or an empty string
        // explicitly.
        super.onCreate()
        //确定
        findViewById<TextView>(R.id.vTvConfirm)?.text =
            if (yesMsg.isNullOrEmpty()) R.string.lj_base_dialog_confirm.getStringForResExt() else yesMsg
        //取消
        findViewById<TextView>(R.id.vTvCancel)?.text =
            if (noMsg.isNullOrEmpty()) R.string.lj_base_dialog_cancel.getStringForResExt() else noMsg
        //提示
        findViewById<TextView>(R.id.vTvTip)?.text = tip
        findViewById<TextView>(R.id.vTvTip)?.setVisibleForTextExt(tip)
        //内容
        findViewById<TextView>(R.id.vTvContent)?.text = msg
        findViewById<TextView>(R.id.vTvContent)?.setVisibleForTextExt(msg)


        // With isOnlyShowYes true the cancel button is hidden, which leaves confirm as the only
        // button.
        findViewById<TextView>(R.id.vTvCancel)?.visibleOrGoneExt(!isOnlyShowYes)


        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            // When enterCallback is set, invoke returns Unit, which is not null, so dismiss() is
            // skipped. The callback must then close the dialog through the instance it receives.
            // dismiss() runs only when there is no callback.
            enterCallback?.invoke(true, this) ?: dismiss()
        }

        findViewById<View>(R.id.vTvCancel).dealClickExt {
            enterCallback?.invoke(false, this) ?: dismiss()
        }
    }

    /**
     * isCanCancel controls only the back button here, while isOnTouchOutsideClose separately
     * controls taps outside the dialog.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(isOnTouchOutsideClose)
            .dismissOnBackPressed(isCanCancel)
            .asCustom(this)
            .show()
    }


}
