/*
 * Ignores the passed dialog and shows the gift dialog only if the held activity is a
 * UserChatActivity.
 */
package oms.mmc.lib_im.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.dialog.UserEvaluateDialog

class EvaluateDialogCallback(private val thisApply: AppCompatActivity) : (UserEvaluateDialog) -> Unit {
    override fun invoke(dialog: UserEvaluateDialog) {
        (thisApply as? UserChatActivity)?.showGiftDialog()
    }
}
