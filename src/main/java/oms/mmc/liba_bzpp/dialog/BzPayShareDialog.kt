/*
 * A centred popup that offers a share action and leads to a coupon reward once the share succeeds.
 * Confirming opens the share flow with all-null share arguments and handles the outcome it
 * reports. On success, this popup closes and two more popups follow in order: a dial popup that
 * dismisses itself after 1000 ms, then a coupon popup built from couponTitle. Closing the coupon
 * popup finally calls userCouponCallback. A failed or cancelled share only shows a toast and
 * leaves this popup open.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper
import oms.mmc.liba_bzpp.R

class BzPayShareDialog(
        context: Context,
        val couponTitle: String,
        private val userCouponCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.lj_bzpp_dialog_pay_share

    /**
     * The 310 dp width is converted to pixels for the current screen density.
     */
    override fun getPopupWidth(): Int = dp2pxExt(310f)

    override fun onCreate() {
        findViewById<View>(R.id.vTvEnter).dealClickExt {
            ShareHelper.showShareUrl(null, null, null, null, null, null, object : ShareHelper.ShareFinishListener {
                override fun shareFinish(shareId: String?, platform: Int, result: String?) {
                    // 1: success, 2: fail, 3: cancelled
                    when (platform) {
                        1 -> {
                            showToastExt(R.string.lj_service_share_success)
                            // dismissWith runs the follow-up only after this popup has finished
                            // closing, so the dial popup never appears on top of it.
                            dismissWith {
                                showDialDialog(this@BzPayShareDialog)
                            }
                        }
                        2 -> {
                            showToastExt(R.string.lj_service_share_fail)
                        }
                        3 -> {
                            showToastExt(R.string.lj_service_share_cancel)
                        }
                    }
                }

                // Takes the share dialog as a parameter because inside this anonymous listener
                // `this` is the listener; context, couponTitle and the private callback are read
                // from it.
                private fun showDialDialog(dialog: BzPayShareDialog) {
                    BzPayDialDialog(dialog.context) { dialDialog ->
                        dialDialog.delayDismissWith(1000L) {
                            BzDialCouponDialog(dialog.context, dialog.couponTitle) { dialCouponDialog ->
                                dialCouponDialog.dismissWith {
                                    dialog.userCouponCallback()
                                }
                            }.showNow()
                        }
                    }.showNow()
                }
            })
        }
        // Cancel and close both dismiss without calling userCouponCallback, so the coupon flow is
        // only reached through a successful share.
        findViewById<View>(R.id.vTvCancel).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
    }

    /**
     * Outside taps and the back key are disabled, so only this popup's own buttons or the share
     * flow can close it.
     */
    override fun showNow() {
        XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show()
    }
}
