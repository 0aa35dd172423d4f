/*
 * Merges one page of order records into the view model's item list, clearing the list first on
 * refresh, then reports completion along with whether the page was full.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserGraphicsRecordData

internal class GraphicsRecordCallback(
    private val isRefresh: Boolean,
    private val viewModel: UserOrderRecordVM,
    private val isPull: Boolean
) : Function1<UserGraphicsRecordData, Unit> {
    override fun invoke(data: UserGraphicsRecordData) {
        val ifRefresh = isRefresh
        val list = viewModel.itemListData
        val listData = data.list
        if (ifRefresh) list.value?.clear()
        val old = list.value ?: mutableListOf()
        listData?.let { old.addAll(it) }
        list.value = old
        // The third argument is true when the page held at least defaultPageSize items, e.g. 10 of
        // 10. A null list counts as 0.
        viewModel.pullSuccess(
            isRefresh,
            isPull,
            (data.list?.size
                ?: 0) >= viewModel.defaultPageSize
        )
    }
}
