/*
 * Shows the free-ask rules in a 300dp-wide dialog with a close icon and an ask-now button that
 * runs an optional callback.
 */
package oms.mmc.app.chat_room.dialog

import android.view.View
import android.widget.ImageView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.dialog.BaseFragmentDialog
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class ChatFreeAskRuleDialog(val clickCallback: (() -> Unit)? = null) : BaseFragmentDialog() {


    override val background: Int get() = -1

    override val dialogView: Int get() = R.layout.chat_dialog_free_ask_rule

    override val dialogWidth: Int get() = dp2pxExt(300f)

    override fun initData() {
    }

    override fun initListener(view: View) {
        view?.findViewById<ImageView>(R.id.vImgClose).dealClickExt {
            dismiss()
        }
        // The callback runs before dismiss, and when it is null the button only closes the dialog.
        view?.findViewById<SuperTextView>(R.id.vStvAskNow).dealClickExt {
            clickCallback?.invoke()
            dismiss()
        }
    }

    override fun initView(view: View) {
    }
}
