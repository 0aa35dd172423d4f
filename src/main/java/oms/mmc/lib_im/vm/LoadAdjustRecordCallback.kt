/*
 * Merges one loaded page of adjust records into the view model's list, then reports the pull
 * result back to it.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserAdjustRecordData
import functions.ValueCallback2

public class LoadAdjustRecordCallback(private val isRefresh: Boolean,
                                      private val vm : UserOrderRecordVM,
                                      private val isPull : Boolean) : (UserAdjustRecordData) -> Unit {
    override fun invoke(it: UserAdjustRecordData) {
        val itemListData = vm.itemListData

        val newData = it.list
        if (isRefresh) {
            //加载刷新数据
            itemListData.value?.clear()
        }
        //加载更多数据 或者刷新
        val value = itemListData.value ?: arrayListOf()
        if (newData != null) {
            value.addAll(newData)
        }
        itemListData.value = value

        // The last flag is true only for a full page. With defaultPageSize 20, 20 items give true
        // and 19 give false.
        vm.pullSuccess(isRefresh, isPull, (it.list?.size ?: 0) >= vm.defaultPageSize)
    }

}
