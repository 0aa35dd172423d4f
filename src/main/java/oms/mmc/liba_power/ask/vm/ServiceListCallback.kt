/*
 * Handles a paged service-order result for AskOrderListVM. It stores the returned page, then
 * appends one OrderServiceItem per entry, or an empty-state item when a refresh returns nothing.
 * Finally it publishes itemList and reports the code and message to the caller. It implements the
 * four-argument function type, so it can be passed wherever such a lambda is expected.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderServiceBinder
import oms.mmc.liba_power.bean.AskOrderServiceData

/**
 * 服务列表回调
 */
class ServiceListCallback(
    private val vm: AskOrderListVM,
    private val isRefresh: Boolean,
    private val callback: ((Int, String?) -> Unit)?
) : (Int, Int, List<AskOrderServiceData>?, String?) -> Unit {

    override fun invoke(code: Int, page: Int, list: List<AskOrderServiceData>?, msg: String?) {
        // The page from the result overwrites the view model's counter.
        vm.page = page
        if (list != null && list.isNotEmpty()) {
            list.forEach { d ->
                vm.itemList.add(AskOrderServiceBinder.OrderServiceItem(d))
            }
        } else {
            // An empty load-more adds nothing and keeps existing items.
            if (isRefresh) {
                vm.itemList.add(
                    ServiceBinderLoadingNormalBinding.LoadingItem(0).also {
                        it.emptyDefaultMsg = getStringForResExt(R.string.lj_service_no_more_order_data)
                        it.emptyIsHideRetry = false
                    }
                )
            }
        }
        // Reassigning the same list notifies observers of its current contents.
        vm.liveItemList.value = vm.itemList
        // An empty refresh replaces the message with the no-more-data string, while an empty
        // load-more still passes msg through.
        callback?.invoke(code, if ((list != null && list.isNotEmpty()) || !isRefresh) msg else getStringForResExt(R.string.lj_service_no_more_order_data))
    }
}
