/*
 * A bottom sheet where the user types a custom gift amount and confirms it. The hint names
 * minAmount. On confirm the text is checked in order: a missing or non-positive value, then a
 * value below minAmount, then one above maxAmount. Each failure shows a toast and leaves the sheet
 * open. A valid amount closes the sheet and reaches callback only after dismissal completes. The
 * keyboard opens when the sheet shows and is hidden on dismiss.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import oms.mmc.fastdialog.core.RBottomPopupView
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import app.databinding4.GiftCustomDialogBinding

class IMGiftCustomDialog(context: Context, private val minAmount: Long, private val maxAmount: Long, private val callback: (Long) -> Unit)
    : RBottomPopupView<GiftCustomDialogBinding>(context) {
    override fun getImplLayoutId(): Int = R.layout.im_dialog_gift_custom

    override fun onCreate() {
        super.onCreate()

        viewBinding.numView.hint = getStringForResExt(R.string.service_format_tip_input_give_money, minAmount.toString())

        viewBinding.confirmBtn.doubleClickExt {
            // Empty or unparsable input such as "12a" falls back to 0, so it fails the first check
            // with the enter-an-amount prompt.
            val amount = viewBinding.numView.text?.toString()?.trim()?.toLongOrNull() ?: 0
            if (amount <= 0) {
                showToastExt(getStringForResExt(R.string.service_tip_input_give_money))
                return@doubleClickExt
            }
            if (amount < minAmount) {
                showToastExt(getStringForResExt(R.string.service_tip_format_give_money_min, minAmount.toString()))
                return@doubleClickExt
            }

            // Both limits are inclusive: an amount equal to minAmount or to maxAmount passes.
            if (amount > maxAmount) {
                showToastExt(getStringForResExt(R.string.service_tip_give_money_max))
                return@doubleClickExt
            }

            // The callback waits for the close to finish, so the caller acts only once the sheet
            // is gone.
            dismissWith {
                callback.invoke(amount)
            }
        }
        setOnDismissListener {
            hideKeyboard(this)
        }
    }

    override fun showNow() {
        XPopup.Builder(context)
                .asCustom(this)
                .show()
    }

    override fun onShow() {
        KeyboardUtils.showSoftInput(viewBinding.numView)
    }

    companion object {
        private fun hideKeyboard(dialog: IMGiftCustomDialog) {
                KeyboardUtils.hideSoftInput(dialog)
        }
    }
}
