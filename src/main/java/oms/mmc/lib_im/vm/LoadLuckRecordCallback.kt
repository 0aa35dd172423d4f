/*
 * Merges one fetched page of records into the view model's list and then reports paging status to
 * it; a refresh empties the current list first.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserLuckRecordData

internal class LoadLuckRecordCallback(
    private val vm: UserOrderRecordVM,
    private val isRefresh: Boolean,
    private val isPull: Boolean
) : Function1<UserLuckRecordData, Unit> {
    override fun invoke(data: UserLuckRecordData) {
        val itemListData = vm.itemListData
        val recordList = data.list
        if (isRefresh) {
            itemListData.value?.clear()
        }
        val list = itemListData.value ?: mutableListOf()
        recordList?.let {
            list.addAll(it)
        }
        itemListData.value = list
        // The third argument is true only when this page returned at least defaultPageSize
        // records, e.g. 20 of 20, and a null list counts as 0.
        vm.pullSuccess(isRefresh, isPull, (recordList?.size?:0)>=vm.defaultPageSize)
    }
}
