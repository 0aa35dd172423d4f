package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import com.tencent.imsdk.v2.V2TIMConversation
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.bean.ConversationData

/**
 * Takes a loaded page of conversations (the system account's left out), wraps them for the list
 * and shows them: a refresh replaces the list, a load-more appends. Only the all-users category
 * pages; a full page there means more may follow.
 */
class ConversationListConsumer(
    private val vm: ConversationVm,
    private val isRefresh: Boolean,
    private val isPull: Boolean,
) : Consumer<List<V2TIMConversation>?> {
    override fun accept(list: List<V2TIMConversation>?) {
        val data = TIMManager.filterSystemMessage(list)
            ?.map { ConversationData(it, isBigMode = vm.bigMode) }
            ?.toMutableList() ?: mutableListOf()
        vm.updateConversationList(isRefresh, data)
        val paged = vm.typeOptionData.value?.subType == "0"
        vm.pullSuccess(isRefresh, isPull, paged && (list?.size ?: 0) >= vm.pageSize)
    }
}
