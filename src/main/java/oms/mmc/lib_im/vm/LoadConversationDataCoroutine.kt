/*
 * Chooses how to load conversations from the selected type option: paged by sequence, or fetched
 * for a list of user IDs.
 */
package oms.mmc.lib_im.vm

internal suspend fun LoadConversationDataCoroutine(vm: ConversationVm, isRefresh: Boolean) =
    if (vm.typeOptionData.value?.subType == "0") {
        val seq = if (isRefresh) 0L else vm.lastLoadTime
        vm.fetchConversations(seq, vm.pageSize)
    } else {
        val userIdList = vm.typeOptionData.value?.userList
        vm.fetchConversationsByUserIds(userIdList)
    }
