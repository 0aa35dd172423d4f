/*
 * Maps a numeric choice to an action: 1 calls inputMsg(null) when the host is a UserChatActivity,
 * 2 shows UserSpaceTeacherDialog for the bean, and other values do nothing.
 */
package oms.mmc.lib_im.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.bean.UserSpaceTeacherBean
import oms.mmc.lib_im.dialog.UserSpaceTeacherDialog

internal class BusyTeacherDialogCallback(
    private val thisApply: AppCompatActivity,
    private val userSpaceTeacherBean: UserSpaceTeacherBean?,
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            1 -> (thisApply as? UserChatActivity)?.inputMsg(null)
            2 -> {
                // A null bean makes choice 2 a no-op.
                userSpaceTeacherBean?.let {
                    UserSpaceTeacherDialog(
                        thisApply,
                        it
                    ).showNow()
                }
            }
        }
    }
}
