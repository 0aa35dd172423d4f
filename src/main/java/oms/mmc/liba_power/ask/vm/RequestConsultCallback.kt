/*
 * Builds the result handler for consult-order paging. The handler stores the page it is given and
 * appends one ConsultItem per record to itemList. A refresh with no records adds an empty-state
 * loading item that keeps retry visible instead. It then publishes itemList to liveItemList and
 * forwards the code and a message to the caller's callback.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderConsultBinder
import oms.mmc.liba_power.bean.AskOrderConsultData

fun AskOrderListVM.requestConsultCallback(
    isRefresh: Boolean,
    callback: ((Int, String?) -> Unit)?,
): (Int, Int, List<AskOrderConsultData>?, String?) -> Unit = { code: Int, page: Int, data: List<AskOrderConsultData>?, msg: String? ->
    this.page = page
    if (!data.isNullOrEmpty()) {
        // Items are only appended here. Clearing the list before a refresh has to happen before
        // this handler runs.
        data.forEach { item ->
            itemList.add(AskOrderConsultBinder.ConsultItem(item))
        }
    } else {
        // An empty follow-up page adds nothing, so the items already loaded stay as they are.
        if (isRefresh) {
            itemList.add(ServiceBinderLoadingNormalBinding.LoadingItem(0).apply {
                emptyDefaultMsg = getStringForResExt(R.string.lj_service_no_more_order_data)
                emptyIsHideRetry = false
            })
        }
    }
    liveItemList.value = itemList
    callback?.invoke(
        code,
        if (!data.isNullOrEmpty() || !isRefresh) {
            // The "no more orders" text replaces the given message only when a refresh brought no
            // records.
            msg
        } else {
            getStringForResExt(R.string.lj_service_no_more_order_data)
        }
    )
}
