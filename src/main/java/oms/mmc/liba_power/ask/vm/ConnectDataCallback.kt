/*
 * Turns a page of AskOrderData into view-model rows, choosing the row type by type, then publishes
 * itemList and reports the outcome. Its invoke matches a (code, page, list, msg) paging callback
 * and writes vm.page and vm.itemList directly.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderCallBinder
import oms.mmc.liba_power.ask.adapter.AskOrderRechargeBinder
import oms.mmc.liba_power.bean.AskOrderData

class ConnectDataCallback(val vm: AskOrderListVM, private val type: Int, private val isRefresh: Boolean, private val callback: ((Int, String?) -> Unit)?) : (Int, Int, List<AskOrderData>?, String?) -> Unit {
    override fun invoke(code: Int, page1: Int, list2: List<AskOrderData>?, msg2: String?) {
        vm.page = page1
        if (!list2.isNullOrEmpty()) {
            list2.forEach {
                // Type 0 makes AskOrderCallItem rows and type 1 makes RechargeItem rows; any other
                // type adds nothing.
                when (type) {
                    0 -> vm.itemList.add(AskOrderCallBinder.AskOrderCallItem(it))
                    1 -> vm.itemList.add(AskOrderRechargeBinder.RechargeItem(it))
                }
            }
        } else if (type == 0) {
            if (isRefresh) {
                vm.itemList.add(oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding.LoadingItem(0).apply {
                    emptyDefaultMsg = getStringForResExt(R.string.lj_service_no_more_order_data)
                    emptyIsHideRetry = false
                })
            }
        }

        vm.liveItemList.setValue(vm.itemList)

        // On an empty refresh the no-more-orders text replaces msg2, for any type.
        callback?.invoke(code, if (!isRefresh || !list2.isNullOrEmpty()) msg2 else getStringForResExt(R.string.lj_service_no_more_order_data))
    }
}
