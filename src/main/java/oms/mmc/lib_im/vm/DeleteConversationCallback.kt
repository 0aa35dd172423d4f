/*
 * Reacts to the IM delete result by dropping the matching item from the view model's list and
 * redrawing it, or by showing the error text.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class DeleteConversationCallback(
    private val vm: ConversationVm,
    private val conversation: V2TIMConversation,
) : V2TIMCallback {

    override fun onSuccess() {
        // Does nothing when the list is not loaded or no item has the same conversation ID; only
        // the first match is removed.
        val data = vm.conversationList ?: return
        val toDelete =
            data.find { conversation.conversationID == it.conversation.conversationID } ?: return
        data.remove(toDelete)
        vm.refreshItemList()
    }

    override fun onError(code: Int, desc: String?) {
        desc.showToastExt()
    }
}
