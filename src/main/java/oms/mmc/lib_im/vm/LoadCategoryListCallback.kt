/*
 * Handles a loaded category list by reporting the pull as successful and dropping system
 * categories when a user id is set. The remaining categories are appended to the view model's item
 * list, which is cleared first on refresh.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.ConversationCategoryData

internal class LoadCategoryListCallback(
    private val vm: ConversationCategoryVm,
    private val isPull: Boolean,
    private val isRefresh: Boolean,
) : (List<ConversationCategoryData>?) -> Unit {

    override fun invoke(data: List<ConversationCategoryData>?) {
        vm.pullSuccess(true, isPull, false)

        val newList = ArrayList<ConversationCategoryData>()
        val userId = vm.userIdData.value
        // System categories are hidden once a user id is known
        val list = if (!userId.isNullOrEmpty()) {
            data?.filter { !it.isSystemType }
        } else {
            data
        }
        // A null list adds nothing but still leaves the item list set.
        newList += list ?: emptyList()

        val listData = vm.itemListData
        if (isRefresh) {
            listData.value?.clear()
        }
        val value = listData.value ?: ArrayList()
        value += newList
        listData.value = value
    }
}
