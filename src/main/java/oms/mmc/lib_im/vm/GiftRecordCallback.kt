/*
 * Appends a fetched page of gift records to vm.itemListData, clearing it beforehand on refresh,
 * and tells pullSuccess whether the page reached defaultPageSize items (a null list counts as
 * zero).
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserGiftRecordData

internal class GiftRecordCallback(
    private val isRefresh: Boolean,
    private val vm: UserOrderRecordVM,
    private val isPull: Boolean
) :
    (UserGiftRecordData) -> Unit {
    override fun invoke(it: UserGiftRecordData) {
        vm.itemListData.apply {
            val result = it.list
            if (isRefresh) value?.clear()
            val list = value ?: arrayListOf()
            if (result != null) list.addAll(result)
            value = list

            vm.pullSuccess(isRefresh, isPull, (it.list?.size ?: 0) >= vm.defaultPageSize)
        }
    }
}
