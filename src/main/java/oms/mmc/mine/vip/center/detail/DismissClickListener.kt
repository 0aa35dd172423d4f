/*
 * A shared dialog button listener whose only action is dismissing the dialog.
 */
package oms.mmc.mine.vip.center.detail

import android.content.DialogInterface

/**
 * 无操作取消的dialog
 */
object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
