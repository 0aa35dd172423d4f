/*
 * Shows a rounded dialog, 300f converted by dp2pxExt wide, with Cancel and Reconnect buttons;
 * either button reports through one callback, true for cancel and false for reconnect, then
 * dismisses.
 */
package oms.mmc.app.chat_room.dialog

import android.view.View
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.dialog.BaseFragmentDialog
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class ChatReconnectTipDialog : BaseFragmentDialog() {

    /**
     * Defaults to a no-op, so clicks made before setClickCallback is called only dismiss the
     * dialog.
     */
    private var clickCallback: ((isCancel: Boolean) -> Unit) = {}

    fun setClickCallback(clickCallback: (isCancel: Boolean) -> Unit) {
        this.clickCallback = clickCallback
    }

    override val dialogView: Int
        get() = R.layout.chat_dialog_reconnect_tip

    override val dialogWidth: Int
        get() = 300f.dp2pxExt()

    override val background: Int
        get() = R.drawable.chat_shape_dialog_round_corner_bg

    override fun initView(view: View) {
    }

    override fun initListener(view: View) {
        // The ?. skips a button the layout lacks, leaving that button without a listener.
        view.findViewById<SuperTextView>(R.id.vStvCancel)?.setOnClickListener {
            onCancelClick(it)
        }
        view.findViewById<SuperTextView>(R.id.vStvReconnect)?.setOnClickListener {
            onReconnectClick(it)
        }
    }

    override fun initData() {
    }

    private fun onCancelClick(view: View) {
        // The callback runs before dismiss, so the caller learns the choice first.
        clickCallback.invoke(true)
        dismiss()
    }

    private fun onReconnectClick(view: View) {
        clickCallback.invoke(false)
        dismiss()
    }
}
