/*
 * Shows a 320×360 dp centered popup with the given agreement text, two links that open the
 * agreement module, and accept and reject buttons. Accepting closes the popup, stores true under
 * "lj_base_key_privacy_is_agree" in MmkvStore, then runs agreeCallback. Rejecting closes it and
 * opens a content dialog through SuperDialogManage. A yes answer there brings this popup back
 * through showNow, and any other answer finishes the host Activity when the context is one.
 * showNow turns off dismissal by outside touch and by back press, so the buttons are the only way
 * to leave.
 */
package oms.mmc.centerservice.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.util.MmkvStore

import com.lxj.xpopup.XPopup as Popup

/*
 * 隐私政策弹窗
 */
@SuppressLint("ViewConstructor")
class LJAgreementDialog(
    context: Context,
    val agreementContent: String,
    val agreeCallback: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_base_dialog_agreement
    }

    override fun getPopupHeight(): Int {
        return dp2pxExt(360f)
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(320f)
    }

    override fun onCreate() {
        super.onCreate()
        // The safe call skips setting the text if the layout has no such TextView.
        findViewById<TextView>(R.id.vTvContent)?.text = agreementContent
        findViewById<View>(R.id.vTvPrivacyAgreement).dealClickExt {
            // Both links open the same action and differ only in the third argument, "0" here and
            // "1" below.
            SuperIntentManage.openModule(context, ActionConstants.ACTION_AGREEMENT, "0")
        }
        findViewById<View>(R.id.vTvUserAgreement).dealClickExt {
            SuperIntentManage.openModule(context, ActionConstants.ACTION_AGREEMENT, "1")
        }
        findViewById<View>(R.id.vTvNo).dealClickExt {
            // The reject dialog is opened inside the dismissWith block, so it appears only after
            // this popup has finished closing.
            dismissWith {
                SuperDialogManage.showContentDialog(
                    context,
                    getStringForResExt(R.string.lj_base_dialog_agreement_reject),
                    { isYes, dialog ->
                        dialog.dismissWith {
                            if (isYes) {
                                // Re-showing goes through showNow, so the locked dismiss settings
                                // apply again.
                                showNow()
                            } else {
                                (context as? Activity)?.finish()
                            }
                        }
                    },
                    getStringForResExt(R.string.lj_base_dialog_tuichuyingyong),
                    getStringForResExt(R.string.lj_base_dialog_wozaikankan),
                    false,
                    false
                )
            }
        }
        findViewById<View>(R.id.vTvYes).dealClickExt {
            dismissWith {
                // The flag is written before agreeCallback runs, so the callback can already read
                // the stored consent.
                MmkvStore.encode("lj_base_key_privacy_is_agree", true)
                agreeCallback?.invoke()
            }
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
