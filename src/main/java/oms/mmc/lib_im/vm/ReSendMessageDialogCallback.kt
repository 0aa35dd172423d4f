/*
 * Builds a dialog callback that dismisses the dialog and, only when the user confirmed, resends
 * the message to the room's chat user.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMMessage
import oms.mmc.centerservice.dialog.LJTitleDialog
import oms.mmc.lib_im.TIMManager

/**
 * 重新发送消息对话框回调
 *
 */
fun IMChatRoomVM.reSendMessageDialogCallback(
    message: V2TIMMessage,
    vm: IMChatRoomVM,
): (Boolean, LJTitleDialog) -> Unit = { isOpt, dialog ->
    dialog.dismissWith {
        // A declined choice only dismisses.
        if (isOpt) {
            TIMManager.sendMessage(
                message,
                vm.mToChatUserId,
                ResendResultCallback(vm)
            )
        }
    }
}
