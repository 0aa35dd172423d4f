/*
 * Acts as the confirm-dialog handler for deleting a conversation: it closes the dialog and, on
 * confirmation, asks the IM manager to delete it.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMConversation
import oms.mmc.centerservice.dialog.LJTitleDialog
import oms.mmc.lib_im.TIMManager

internal class DeleteConfirmLambda(
    private val data: V2TIMConversation,
    private val vm: ConversationVm,
) : Function2<Boolean, LJTitleDialog, Unit> {

    override fun invoke(yes: Boolean, dialog: LJTitleDialog) {
        // Deletion starts inside the dismiss callback, so it runs only after the dialog has
        // closed, and only when the user chose yes.
        dialog.dismissWith {
            if (yes) {
                TIMManager.deleteConversation(
                    data.conversationID, DeleteConversationCallback(
                        vm = vm,
                        conversation = data
                    )
                )
            }
        }
    }
}
