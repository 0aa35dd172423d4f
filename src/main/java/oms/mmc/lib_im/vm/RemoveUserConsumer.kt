/*
 * Applies a remove-from-category result to ConversationVm: closes the loading dialog and toasts
 * the error. When the result is true, it drops the user from the category and from the
 * conversation list.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.bean.ConversationCategoryData

class RemoveUserConsumer(
    private val vm: ConversationVm,
    private val category: ConversationCategoryData,
    private val userId: String
) : Consumer<Any> {
    override fun accept(data: Any) {
        val bean = data as BaseDataBean<*>
        vm.dismissLoadingDialog()
        bean.getError().showToastExt()
        if (bean.data as? Boolean == true) {
            (category.userList as MutableCollection<String>?)?.remove(userId)
            // If no conversation matches, this returns without refreshing, although the category's
            // user list has already changed.
            val list = vm.conversationList?.find { it.conversation.userID == userId } ?: return
            vm.conversationList!!.remove(list)
            vm.refreshItemList()
        }
    }
}
